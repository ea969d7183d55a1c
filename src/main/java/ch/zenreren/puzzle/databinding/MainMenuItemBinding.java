/*
 * Gives typed references to the main_menu_item layout: a ConstraintLayout root holding a
 * ShadedBackground, a title and a description TextView, and four Guideline views. inflate inflates
 * the layout and hands the root to bind. bind checks seven children in a fixed order. The first
 * one not found stops the search, and its resource name goes into a NullPointerException.
 * Otherwise all seven children and the cast root go to the private constructor. Fields are final
 * and set once, so a binding always refers to the view tree it was bound to.
 */
package ch.zenreren.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.view.ShadedBackground;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadedBackground mainMenuItemBackground;

  @NonNull
  public final TextView mainMenuItemDescription;

  /**
   * Guidelines only position other children inside a ConstraintLayout and draw nothing, yet bind
   * requires all four to be present just like the visible views.
   */
  @NonNull
  public final Guideline mainMenuItemTextPaddingBottom;

  @NonNull
  public final Guideline mainMenuItemTextPaddingLeft;

  @NonNull
  public final Guideline mainMenuItemTextPaddingRight;

  @NonNull
  public final Guideline mainMenuItemTextPaddingTop;

  @NonNull
  public final TextView mainMenuItemTitle;

  private MainMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadedBackground mainMenuItemBackground,
      @NonNull TextView mainMenuItemDescription,
      @NonNull Guideline mainMenuItemTextPaddingBottom,
      @NonNull Guideline mainMenuItemTextPaddingLeft,
      @NonNull Guideline mainMenuItemTextPaddingRight,
      @NonNull Guideline mainMenuItemTextPaddingTop, @NonNull TextView mainMenuItemTitle) {
    this.rootView = rootView;
    this.mainMenuItemBackground = mainMenuItemBackground;
    this.mainMenuItemDescription = mainMenuItemDescription;
    this.mainMenuItemTextPaddingBottom = mainMenuItemTextPaddingBottom;
    this.mainMenuItemTextPaddingLeft = mainMenuItemTextPaddingLeft;
    this.mainMenuItemTextPaddingRight = mainMenuItemTextPaddingRight;
    this.mainMenuItemTextPaddingTop = mainMenuItemTextPaddingTop;
    this.mainMenuItemTitle = mainMenuItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout parameters; attachToParent
    // true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.main_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuItemBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so after a break it names the failing view; for
    // example, if the background, description and bottom guideline are found but the left
    // guideline is not, the message names main_menu_item_text_padding_left.
    int id;
    missingId: {
      id = R.id.main_menu_item_background;
      // The lookup result is assigned to ShadedBackground, so a view with this ID but of another
      // class fails with ClassCastException at this assignment.
      ShadedBackground mainMenuItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemBackground == null) {
        break missingId;
      }

      id = R.id.main_menu_item_description;
      TextView mainMenuItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemDescription == null) {
        break missingId;
      }

      id = R.id.main_menu_item_text_padding_bottom;
      Guideline mainMenuItemTextPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemTextPaddingBottom == null) {
        break missingId;
      }

      id = R.id.main_menu_item_text_padding_left;
      Guideline mainMenuItemTextPaddingLeft = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemTextPaddingLeft == null) {
        break missingId;
      }

      id = R.id.main_menu_item_text_padding_right;
      Guideline mainMenuItemTextPaddingRight = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemTextPaddingRight == null) {
        break missingId;
      }

      id = R.id.main_menu_item_text_padding_top;
      Guideline mainMenuItemTextPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemTextPaddingTop == null) {
        break missingId;
      }

      id = R.id.main_menu_item_title;
      TextView mainMenuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ConstraintLayout ends in
      // ClassCastException.
      return new MainMenuItemBinding((ConstraintLayout) rootView, mainMenuItemBackground,
          mainMenuItemDescription, mainMenuItemTextPaddingBottom, mainMenuItemTextPaddingLeft,
          mainMenuItemTextPaddingRight, mainMenuItemTextPaddingTop, mainMenuItemTitle);
    }
    // Reached only through a break; the resource name makes the NullPointerException identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
