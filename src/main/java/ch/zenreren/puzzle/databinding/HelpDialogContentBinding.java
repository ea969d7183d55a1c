/*
 * Binds the help_dialog_content layout: a ScrollView root containing an image and a text view,
 * both required. The root is cast to ScrollView only after both children are found, so a missing
 * child is reported before a wrong root type would be.
 */
package ch.zenreren.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import ch.zenreren.puzzle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HelpDialogContentBinding implements ViewBinding {
  private final ScrollView rootView;

  public final AppCompatImageView helpDialogImage;

  public final TextView helpDialogText;

  private HelpDialogContentBinding(final ScrollView rootView,
      final AppCompatImageView helpDialogImage, final TextView helpDialogText) {
    this.rootView = rootView;
    this.helpDialogImage = helpDialogImage;
    this.helpDialogText = helpDialogText;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static HelpDialogContentBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HelpDialogContentBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Here parent only supplies layout parameters during inflation; it must be non-null if
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.help_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HelpDialogContentBinding bind(final View rootView) {
    int id;

    final AppCompatImageView helpDialogImage;
    final TextView helpDialogText;

    id = R.id.helpDialogImage;
    // A null result means the layout lacks the image, and binding stops with a
    // NullPointerException naming it. A view of another class under this ID fails the assignment
    // with ClassCastException.
    helpDialogImage = ViewBindings.findChildViewById(rootView, id);
    if (helpDialogImage == null) {
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.helpDialogText;
    // The text lookup runs only after the image was found, so when both are missing only the image
    // is reported.
    helpDialogText = ViewBindings.findChildViewById(rootView, id);
    if (helpDialogText == null) {
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HelpDialogContentBinding((ScrollView) rootView, helpDialogImage, helpDialogText);
  }
}
