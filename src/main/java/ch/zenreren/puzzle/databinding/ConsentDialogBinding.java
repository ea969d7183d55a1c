/*
 * Binds the consent_dialog layout and exposes the root itself as consentDialog. Two buttons, a
 * content text and a title header are required, while the button row is optional. The title view
 * is bound again through DialogCancelableHeaderBinding, so that nested header must also contain
 * its own required views or binding fails there. Each missing required view raises a
 * NullPointerException that names its resource.
 */
package ch.zenreren.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ch.zenreren.puzzle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConsentDialogBinding implements ViewBinding {
  /**
   * Kept as a plain View because this binding never casts its root; consentDialog refers to the
   * same object.
   */
  private final View rootView;

  public final Button buttonAdsContinueCollectingData;

  public final Button buttonRemoveAds;

  public final View consentDialog;

  /**
   * Null when the layout in use has no view with this ID, so callers must check it before use.
   */
  public final LinearLayout consentDialogButtons;

  public final TextView consentDialogContent;

  public final DialogCancelableHeaderBinding consentDialogTitle;

  private ConsentDialogBinding(final View rootView,
      final Button buttonAdsContinueCollectingData, final Button buttonRemoveAds,
      final View consentDialog, final LinearLayout consentDialogButtons,
      final TextView consentDialogContent,
      final DialogCancelableHeaderBinding consentDialogTitle) {
    this.rootView = rootView;
    this.buttonAdsContinueCollectingData = buttonAdsContinueCollectingData;
    this.buttonRemoveAds = buttonRemoveAds;
    this.consentDialog = consentDialog;
    this.consentDialogButtons = consentDialogButtons;
    this.consentDialogContent = consentDialogContent;
    this.consentDialogTitle = consentDialogTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ConsentDialogBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConsentDialogBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Always inflated unattached; when attachToParent is true, parent must be non-null for
    // addView.
    final View root = inflater.inflate(R.layout.consent_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConsentDialogBinding bind(final View rootView) {
    int id;

    final Button buttonAdsContinueCollectingData;
    final Button buttonRemoveAds;
    final View consentDialog;
    final LinearLayout consentDialogButtons;
    final TextView consentDialogContent;
    final DialogCancelableHeaderBinding consentDialogTitle;
    final View consentDialogTitleView;

    id = R.id.button_ads_continue_collecting_data;
    buttonAdsContinueCollectingData = ViewBindings.findChildViewById(rootView, id);
    // Binding stops at the first absent required ID, so views later in the sequence are never
    // looked up.
    if (buttonAdsContinueCollectingData == null) {
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.button_remove_ads;
    buttonRemoveAds = ViewBindings.findChildViewById(rootView, id);
    if (buttonRemoveAds == null) {
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    consentDialog = rootView;

    // Optional view, may be absent in some layout variants
    consentDialogButtons = ViewBindings.findChildViewById(rootView, R.id.consentDialogButtons);

    id = R.id.consentDialogContent;
    consentDialogContent = ViewBindings.findChildViewById(rootView, id);
    if (consentDialogContent == null) {
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.consentDialogTitle;
    // The header is found as a plain View and only then wrapped. A missing header is therefore
    // reported under this dialog's ID instead of failing inside the nested bind.
    consentDialogTitleView = ViewBindings.findChildViewById(rootView, id);
    if (consentDialogTitleView == null) {
      final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The nested bind casts the header root to LinearLayout and checks its own three children.
    consentDialogTitle = DialogCancelableHeaderBinding.bind(consentDialogTitleView);

    return new ConsentDialogBinding(rootView, buttonAdsContinueCollectingData, buttonRemoveAds, consentDialog, consentDialogButtons, consentDialogContent, consentDialogTitle);
  }
}
