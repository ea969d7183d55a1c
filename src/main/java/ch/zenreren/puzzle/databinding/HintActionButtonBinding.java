/*
 * Gives typed access to the hint_action_button layout: a FrameLayout root containing a badge
 * FrameLayout with a refresh image and a text view. inflate inflates the layout and passes the
 * root to bind. bind looks up the three badge views in a fixed order and stops at the first one
 * missing, naming its resource. The root is stored in two fields, rootView (returned by getRoot)
 * and hintActionButton, and both point to the same object.
 */
package ch.zenreren.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ch.zenreren.puzzle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HintActionButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout actionHintBadge;

  @NonNull
  public final ImageView actionHintBadgeRefresh;

  @NonNull
  public final TextView actionHintBadgeText;

  @NonNull
  public final FrameLayout hintActionButton;

  private HintActionButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout actionHintBadge, @NonNull ImageView actionHintBadgeRefresh,
      @NonNull TextView actionHintBadgeText, @NonNull FrameLayout hintActionButton) {
    this.rootView = rootView;
    this.actionHintBadge = actionHintBadge;
    this.actionHintBadgeRefresh = actionHintBadgeRefresh;
    this.actionHintBadgeText = actionHintBadgeText;
    this.hintActionButton = hintActionButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HintActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HintActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the addView below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.hint_action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HintActionButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run badge, refresh icon, then text; id keeps the last one tried, so if the badge
      // exists but the icon does not, the exception names action_hint_badge_refresh.
      id = R.id.action_hint_badge;
      FrameLayout actionHintBadge = ViewBindings.findChildViewById(rootView, id);
      if (actionHintBadge == null) {
        break missingId;
      }

      id = R.id.action_hint_badge_refresh;
      ImageView actionHintBadgeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (actionHintBadgeRefresh == null) {
        break missingId;
      }

      id = R.id.action_hint_badge_text;
      TextView actionHintBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (actionHintBadgeText == null) {
        break missingId;
      }

      // The root view itself is the hint action button.
      FrameLayout hintActionButton = (FrameLayout) rootView;

      // Both casts need a FrameLayout root; any other root type fails with ClassCastException
      // rather than the missing-view error.
      return new HintActionButtonBinding((FrameLayout) rootView, actionHintBadge,
          actionHintBadgeRefresh, actionHintBadgeText, hintActionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
