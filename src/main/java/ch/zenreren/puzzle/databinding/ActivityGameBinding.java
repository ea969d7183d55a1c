/*
 * Binds the activity_game layout, whose root is a LinearLayout, and exposes only that root.
 */
package ch.zenreren.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ch.zenreren.puzzle.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityGameBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ActivityGameBinding(final LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityGameBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGameBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so parent must be non-null whenever
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGameBinding bind(final View rootView) {
    // A null root is rejected up front; a root of any other type fails the LinearLayout cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityGameBinding((LinearLayout) rootView);
  }
}
