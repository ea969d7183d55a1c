/*
 * Binds the dialog_cancelable_header layout: a LinearLayout holding a dialog title, a close button
 * and an icon, all three required. Besides its own inflate methods, the consent and help dialog
 * bindings call bind on a header view that is already inflated. A missing child raises a
 * NullPointerException that names the absent resource.
 */
package ch.zenreren.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.DialogTitle;

import ch.zenreren.puzzle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogCancelableHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DialogTitle alertTitle;

  public final ImageButton alertTitleClose;

  public final ImageView icon;

  private DialogCancelableHeaderBinding(final LinearLayout rootView,
      final DialogTitle alertTitle, final ImageButton alertTitleClose,
      final ImageView icon) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.alertTitleClose = alertTitleClose;
    this.icon = icon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogCancelableHeaderBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCancelableHeaderBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Here parent only supplies layout parameters, and it must be non-null only when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.dialog_cancelable_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCancelableHeaderBinding bind(final View rootView) {
    int id;

    final DialogTitle alertTitle;
    final ImageButton alertTitleClose;
    final ImageView icon;

    id = R.id.alertTitle;
    // Lookups run in the order title, close button, icon, and the first missing view is the one
    // reported.
    alertTitle = ViewBindings.findChildViewById(rootView, id);
    if (alertTitle == null) {
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.alertTitleClose;
    alertTitleClose = ViewBindings.findChildViewById(rootView, id);
    if (alertTitleClose == null) {
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.icon;
    icon = ViewBindings.findChildViewById(rootView, id);
    if (icon == null) {
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes last, so a wrong root type is detected only after all three children
    // were found.
    return new DialogCancelableHeaderBinding((LinearLayout) rootView, alertTitle, alertTitleClose, icon);
  }
}
