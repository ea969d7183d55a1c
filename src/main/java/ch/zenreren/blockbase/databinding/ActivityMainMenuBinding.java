/*
 * Holds typed references to the views of the main menu layout. inflate loads
 * R.layout.activity_main_menu and hands the root to bind. bind looks up the scroll container and
 * the list inside it, then builds the binding, or throws if either view is missing. The root must
 * be a LinearLayout, and it is stored twice: once as the root and once as the content container.
 * Callers read the public final fields directly after bind returns; no lookup is repeated later.
 */
package ch.zenreren.blockbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import ch.zenreren.blockbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as rootView, so changes made through either field affect one view.
     */
    @NonNull
    public final LinearLayout mainMenuContentContainer;

    @NonNull
    public final NestedScrollView mainMenuTableContainer;

    /**
     * bind checks this only after the scroll container, so when both views are missing the error
     * names the container.
     */
    @NonNull
    public final LinearLayout mainMenuTableList;

    private ActivityMainMenuBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout mainMenuContentContainer,
            @NonNull NestedScrollView mainMenuTableContainer,
            @NonNull LinearLayout mainMenuTableList) {
        this.rootView = rootView;
        this.mainMenuContentContainer = mainMenuContentContainer;
        this.mainMenuTableContainer = mainMenuTableContainer;
        this.mainMenuTableList = mainMenuTableList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the
        // root's XML layout_* attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root; attaching
        // is done by hand below. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainMenuBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break the exception below names the view that was not
        // found.
        int id;
        missingId: {
            // The root layout itself serves as the content container.
            LinearLayout mainMenuContentContainer = (LinearLayout) rootView;

            id = R.id.main_menu_table_container;
            NestedScrollView mainMenuTableContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainMenuTableContainer == null) {
                break missingId;
            }

            id = R.id.main_menu_table_list;
            LinearLayout mainMenuTableList = ViewBindings.findChildViewById(rootView, id);
            if (mainMenuTableList == null) {
                break missingId;
            }

            return new ActivityMainMenuBinding((LinearLayout) rootView, mainMenuContentContainer,
                    mainMenuTableContainer, mainMenuTableList);
        }
        // For example, a layout lacking the list yields "Missing required view with ID: " followed
        // by a name of the form package:id/main_menu_table_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
