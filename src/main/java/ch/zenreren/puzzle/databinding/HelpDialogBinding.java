/*
 * Binds the help_dialog layout: a ConstraintLayout root, also exposed as helpDialog, holding a
 * FrameLayout content container and a header. The header is bound again through
 * DialogCancelableHeaderBinding. The root is cast before any lookup, and a missing container or
 * header raises a NullPointerException that names the resource. The nested header bind then
 * applies its own checks for required views.
 */
package ch.zenreren.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ch.zenreren.puzzle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HelpDialogBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout helpDialog;

  /**
   * A FrameLayout slot for the help content; this binding only locates it and puts nothing inside.
   */
  public final FrameLayout helpDialogContentContainer;

  public final DialogCancelableHeaderBinding helpDialogHeader;

  private HelpDialogBinding(final ConstraintLayout rootView,
      final ConstraintLayout helpDialog,
      final FrameLayout helpDialogContentContainer,
      final DialogCancelableHeaderBinding helpDialogHeader) {
    this.rootView = rootView;
    this.helpDialog = helpDialog;
    this.helpDialogContentContainer = helpDialogContentContainer;
    this.helpDialogHeader = helpDialogHeader;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HelpDialogBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HelpDialogBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.help_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HelpDialogBinding bind(final View rootView) {
    int id;

    ConstraintLayout view = (ConstraintLayout) rootView;
    final ConstraintLayout helpDialog;
    final FrameLayout helpDialogContentContainer;
    final DialogCancelableHeaderBinding helpDialogHeader;
    final View helpDialogHeaderView;

    // The root also serves as the helpDialog field, so both refer to one object.
    helpDialog = view;

    id = R.id.helpDialogContentContainer;
    helpDialogContentContainer = ViewBindings.findChildViewById(view, id);
    if (helpDialogContentContainer == null) {
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.helpDialogHeader;
    // Found as a plain View so that a missing header is reported under this dialog's ID before the
    // nested bind runs.
    helpDialogHeaderView = ViewBindings.findChildViewById(view, id);
    if (helpDialogHeaderView == null) {
      final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    helpDialogHeader = DialogCancelableHeaderBinding.bind(helpDialogHeaderView);

    return new HelpDialogBinding((ConstraintLayout) rootView, helpDialog, helpDialogContentContainer, helpDialogHeader);
  }
}
