/*
 * Wraps the help_dialog_start layout: a LinearLayout of buttons plus a nested content layout that
 * gets its own HelpDialogContentBinding. inflate inflates the layout and passes the root to bind,
 * which resolves both children in order and returns the binding. getRoot returns the root as a
 * plain View.
 */
package ch.zenreren.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.zenreren.puzzle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HelpDialogStartBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout helpDialogButtons;

  @NonNull
  public final HelpDialogContentBinding helpDialogContent;

  private HelpDialogStartBinding(@NonNull View rootView, @NonNull LinearLayout helpDialogButtons,
      @NonNull HelpDialogContentBinding helpDialogContent) {
    this.rootView = rootView;
    this.helpDialogButtons = helpDialogButtons;
    this.helpDialogContent = helpDialogContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDialogStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDialogStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout parameters; the explicit
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.help_dialog_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDialogStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.helpDialogButtons;
      LinearLayout helpDialogButtons = ViewBindings.findChildViewById(rootView, id);
      if (helpDialogButtons == null) {
        break missingId;
      }

      id = R.id.helpDialogContent;
      // The content child is fetched as a plain View because its typed references come from
      // HelpDialogContentBinding.bind on the next step, which applies its own required-view checks
      // to that subtree.
      View helpDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (helpDialogContent == null) {
        break missingId;
      }
      HelpDialogContentBinding binding_helpDialogContent = HelpDialogContentBinding.bind(helpDialogContent);

      // The root is kept as a View without a cast, so bind accepts any root view type here.
      return new HelpDialogStartBinding(rootView, helpDialogButtons, binding_helpDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
