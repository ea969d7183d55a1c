/*
 * Shows a non-cancelable consent dialog whose HTML text links to the privacy policy URL and offers
 * two buttons, accept and remove ads. newInstance stores the remove-ads flag in the fragment
 * arguments, so it survives recreation, and onViewCreated reads it back to show or hide that
 * button. Each button reports its code to the optional listener set through setOnClickListener and
 * then dismisses the dialog. The base class wires the header title and close button.
 */
package ch.zenreren.puzzle.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.databinding.ConsentDialogBinding;
import ch.zenreren.puzzle.databinding.DialogCancelableHeaderBinding;

public class ConsentDialogFragment extends DialogFragmentBase {
  /**
   * Passed to the listener as the "which" argument; the value 2 cannot clash with BUTTON_ACCEPT,
   * which is DialogInterface.BUTTON_POSITIVE (-1).
   */
  public static final int BUTTON_REMOVE_ADS = 2;
  public static final int BUTTON_ACCEPT = DialogInterface.BUTTON_POSITIVE;

  protected static final String ARGUMENT_NAME_SHOW_REMOVE_ADS = "show_remove_ads";

  private ConsentDialogBinding mBinding;

  protected DialogInterface.OnClickListener mOnClickListener;

  public static ConsentDialogFragment newInstance(final boolean showRemoveAds) {
    final ConsentDialogFragment dialog = new ConsentDialogFragment();

    final Bundle args = new Bundle();
    args.putBoolean(ARGUMENT_NAME_SHOW_REMOVE_ADS, showRemoveAds);
    dialog.setArguments(args);

    return dialog;
  }

  @Override
  protected String getClassName() {
    return "ConsentDialogFragment";
  }

  @Override
  protected DialogCancelableHeaderBinding getHeader() {
    return mBinding.consentDialogTitle;
  }

  @Override
  protected int getTitle() {
    return R.string.title_ads_consent;
  }

  @Override
  protected ViewBinding inflateBinding(final LayoutInflater inflater, final ViewGroup container) {
    // The binding is kept for getHeader and onViewCreated, so this must run before either; the
    // base class calls it from onCreateView.
    mBinding = ConsentDialogBinding.inflate(inflater, container, false);
    return mBinding;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    // Set before super.onViewCreated because the base class hides the header close button when
    // isCancelable() is false.
    setCancelable(false);
    super.onViewCreated(view, savedInstanceState);

    // The string resource is a format pattern whose first argument receives the privacy policy URL
    // before the result is parsed as HTML; LinkMovementMethod on the next line makes those links
    // tappable.
    mBinding.consentDialogContent.setText(HtmlCompat.fromHtml(String.format(getContext().getString(R.string.text_html_ads_consent),
        getContext().getString(R.string.privacy_policy_url)), 0));
    mBinding.consentDialogContent.setMovementMethod(LinkMovementMethod.getInstance());

    mBinding.buttonAdsContinueCollectingData.setOnClickListener(buttonView -> {
      if (mOnClickListener != null) {
        mOnClickListener.onClick(getDialog(), BUTTON_ACCEPT);
      }

      dismiss();
    });

    mBinding.buttonRemoveAds.setOnClickListener(buttonView -> {
      if (mOnClickListener != null) {
        mOnClickListener.onClick(getDialog(), BUTTON_REMOVE_ADS);
      }

      dismiss();
    });

    // Missing arguments or a missing key both default to true, so the remove-ads button shows
    // unless false was passed explicitly.
    final boolean showRemoveAds = (getArguments() != null ? getArguments().getBoolean(ARGUMENT_NAME_SHOW_REMOVE_ADS, true) : true);
    mBinding.buttonRemoveAds.setVisibility((showRemoveAds ? View.VISIBLE : View.GONE));
  }

  public void setOnClickListener(final DialogInterface.OnClickListener listener) {
    mOnClickListener = listener;
  }

}
