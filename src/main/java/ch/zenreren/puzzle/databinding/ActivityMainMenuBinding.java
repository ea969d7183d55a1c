/*
 * Binds the activity_main_menu layout. It looks up the scrolling table container and the table
 * list by ID and exposes the root itself as the content container. Binding fails with a
 * NullPointerException that names the resource if either child is missing, so the layout must keep
 * both IDs.
 */
package ch.zenreren.puzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import ch.zenreren.puzzle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainMenuBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because the layout's root serves as the content container.
   */
  public final LinearLayout mainMenuContentContainer;

  public final NestedScrollView mainMenuTableContainer;

  public final LinearLayout mainMenuTableList;

  private ActivityMainMenuBinding(final LinearLayout rootView,
      final LinearLayout mainMenuContentContainer,
      final NestedScrollView mainMenuTableContainer,
      final LinearLayout mainMenuTableList) {
    this.rootView = rootView;
    this.mainMenuContentContainer = mainMenuContentContainer;
    this.mainMenuTableContainer = mainMenuTableContainer;
    this.mainMenuTableList = mainMenuTableList;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMainMenuBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainMenuBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached so that bind sees the view on its own. A true attachToParent then needs
    // a non-null parent.
    final View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainMenuBinding bind(final View rootView) {
    // The root is cast to LinearLayout, so a root of a different type fails here with
    // ClassCastException.
    final LinearLayout mainMenuContentContainer = (LinearLayout) rootView;
    final NestedScrollView mainMenuTableContainer;
    final LinearLayout mainMenuTableList;

    int id;

    id = R.id.main_menu_table_container;
    // findChildViewById searches the root's descendants for the ID; a null result means the layout
    // lacks that view.
    mainMenuTableContainer = ViewBindings.findChildViewById(rootView, id);
    if (mainMenuTableContainer == null) {
        // The resource name, not the numeric ID, goes into the message so the missing view can be
        // found in the layout.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

        id = R.id.main_menu_table_list;
        mainMenuTableList = ViewBindings.findChildViewById(rootView, id);
        if (mainMenuTableList == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivityMainMenuBinding((LinearLayout) rootView, mainMenuContentContainer, mainMenuTableContainer, mainMenuTableList);
    }
}
