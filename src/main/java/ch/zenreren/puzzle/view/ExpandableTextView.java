/*
 * A row made of a title, a switch, an expand button and an HTML description that the button shows
 * or hides. The constructor inflates the row into this layout, then reads the custom attributes
 * disableAllowed, checked, disclaimer and title from XML. It applies them through the same setters
 * callers use. The switch's enabled state stands for whether disabling is allowed, and its checked
 * state and change listener are exposed directly.
 */
package ch.zenreren.puzzle.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.core.text.HtmlCompat;

import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.databinding.ExpandableTextViewBinding;

public class ExpandableTextView extends LinearLayout {

  /**
   * Created once in the constructor and attached to this layout, so every accessor can use it
   * without a null check.
   */
  private final ExpandableTextViewBinding mBinding;

  public ExpandableTextView(final Context context) {
    this(context, null);
  }

  public ExpandableTextView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ExpandableTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Inflation must come before readAndroidAttributes, since the setters it calls write into the
    // bound views.
    mBinding = ExpandableTextViewBinding.inflate(LayoutInflater.from(context), this, true);

    readAndroidAttributes(context, attrs);

    mBinding.consentListItemExpand.setOnClickListener(v -> {
      toggleExpanded();

    });

  }

  public CharSequence getText() {
    return mBinding.consentListItemDescription.getText();
  }

  public CharSequence getTitle() {
    return mBinding.consentListItemTitle.getText();
  }

  public boolean isChecked() {
    return mBinding.consentListItemSwitch.isChecked();
  }

  /**
   * Reports the switch's enabled state, which is what setDisableAllowed and the disableAllowed
   * attribute control.
   */
  public boolean isDisableAllowed() {
    return mBinding.consentListItemSwitch.isEnabled();
  }

  protected void readAndroidAttributes(final Context context, final AttributeSet attrs) {
    // TypedArray indices follow this order: 0 disableAllowed, 1 checked, 2 disclaimer text, 3
    // title.
    final int[] attributeList = new int[]{R.attr.disableAllowed, R.attr.checked, R.attr.disclaimer, R.attr.title};
    final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, attributeList, 0, 0);

    try {
      // Both booleans default to true when the attribute is absent, so a plain row starts enabled
      // and checked.
      this.setDisableAllowed(typedArray.getBoolean(0, true));
      this.setChecked(typedArray.getBoolean(1, true));

      final CharSequence text = typedArray.getText(2);
      this.setText(text);

      final CharSequence title = typedArray.getText(3);
      this.setTitle(title);

    } finally {
      // Recycled in finally so the TypedArray is returned even if a setter throws.
      typedArray.recycle();
    }
  }

  public void setChecked(final boolean checked) {
    mBinding.consentListItemSwitch.setChecked(checked);
  }

  public void setDisableAllowed(final boolean disableAllowed) {
    mBinding.consentListItemSwitch.setEnabled(disableAllowed);
  }

  public void setOnCheckedChangeListener(final CompoundButton.OnCheckedChangeListener listener) {
    mBinding.consentListItemSwitch.setOnCheckedChangeListener(listener);
  }

  public void setText(final CharSequence text) {
    // Null or empty text clears the description; otherwise the text is parsed as HTML and its
    // links are made tappable.
    if (TextUtils.isEmpty(text)) {
      mBinding.consentListItemDescription.setText("");
    } else {
      mBinding.consentListItemDescription.setText(HtmlCompat.fromHtml(text.toString(), 0));
      mBinding.consentListItemDescription.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }

  public void setTitle(final CharSequence title) {
    mBinding.consentListItemTitle.setText(title);
  }

  protected void toggleExpanded() {
    // The state comes from the description's current visibility, with no separate flag. For
    // example, when the description is visible it becomes GONE and the icon switches to the
    // collapsed drawable.
    final boolean isVisible = (mBinding.consentListItemDescription.getVisibility() == View.VISIBLE);

    mBinding.consentListItemDescription.setVisibility((isVisible ? View.GONE : View.VISIBLE));
    mBinding.consentListItemExpand.setImageResource((isVisible ? R.drawable.ic_group_collapsed : R.drawable.ic_group_expanded));
  }
}
