/*
 * Holds typed references to the views of the help_dialog_pager layout, so callers need no repeated
 * ID lookups. Either inflate method inflates that layout and hands the root to bind. bind finds
 * each required child by ID and builds the binding through the private constructor. bind can also
 * be called directly on a view that is already inflated. Every field is assigned once there and
 * never changes, and getRoot returns the ConstraintLayout root.
 */
package ch.zenreren.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import ch.zenreren.puzzle.R;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HelpDialogPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 helpDialogPager;

  @NonNull
  public final Button helpDialogPagerBack;

  @NonNull
  public final LinearLayout helpDialogPagerNavigationButtons;

  @NonNull
  public final Button helpDialogPagerNext;

  @NonNull
  public final TabLayout helpDialogPagerTabs;

  private HelpDialogPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 helpDialogPager, @NonNull Button helpDialogPagerBack,
      @NonNull LinearLayout helpDialogPagerNavigationButtons, @NonNull Button helpDialogPagerNext,
      @NonNull TabLayout helpDialogPagerTabs) {
    this.rootView = rootView;
    this.helpDialogPager = helpDialogPager;
    this.helpDialogPagerBack = helpDialogPagerBack;
    this.helpDialogPagerNavigationButtons = helpDialogPagerNavigationButtons;
    this.helpDialogPagerNext = helpDialogPagerNext;
    this.helpDialogPagerTabs = helpDialogPagerTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpDialogPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpDialogPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach fixed at false, so the parent only supplies layout
    // parameters; attaching happens explicitly below, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.help_dialog_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpDialogPagerBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so a break reports the first missing view in lookup
    // order; for example, if the pager is found but the back button is not, the exception names
    // the back button's resource.
    int id;
    missingId: {
      id = R.id.helpDialogPager;
      ViewPager2 helpDialogPager = ViewBindings.findChildViewById(rootView, id);
      if (helpDialogPager == null) {
        break missingId;
      }

      id = R.id.helpDialogPagerBack;
      Button helpDialogPagerBack = ViewBindings.findChildViewById(rootView, id);
      if (helpDialogPagerBack == null) {
        break missingId;
      }

      id = R.id.helpDialogPagerNavigationButtons;
      LinearLayout helpDialogPagerNavigationButtons = ViewBindings.findChildViewById(rootView, id);
      if (helpDialogPagerNavigationButtons == null) {
        break missingId;
      }

      id = R.id.helpDialogPagerNext;
      Button helpDialogPagerNext = ViewBindings.findChildViewById(rootView, id);
      if (helpDialogPagerNext == null) {
        break missingId;
      }

      id = R.id.helpDialogPagerTabs;
      TabLayout helpDialogPagerTabs = ViewBindings.findChildViewById(rootView, id);
      if (helpDialogPagerTabs == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout ends in
      // ClassCastException instead of the missing-view error.
      return new HelpDialogPagerBinding((ConstraintLayout) rootView, helpDialogPager,
          helpDialogPagerBack, helpDialogPagerNavigationButtons, helpDialogPagerNext,
          helpDialogPagerTabs);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // the NullPointerException says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
