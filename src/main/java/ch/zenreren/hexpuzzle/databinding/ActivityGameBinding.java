/*
 * Wraps an inflated activity_game layout, a LinearLayout root holding a TableView and a
 * ProgressBar, in typed fields. Callers either inflate the layout through one of the inflate
 * methods or hand an existing view to bind. Both routes end in bind, which looks the two children
 * up and fails with an exception naming the first one it cannot find.
 */
package ch.zenreren.hexpuzzle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.zenreren.blockbase.view.TableView;
import ch.zenreren.hexpuzzle.R;

public final class ActivityGameBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout gameActivityContainer;
    public final TableView tableCanvas;
    public final ProgressBar tableLoadingIndicator;

    /**
     * bind passes the root twice, so rootView and gameActivityContainer always hold the same
     * LinearLayout.
     */
    private ActivityGameBinding(LinearLayout linearLayout, LinearLayout rootLayout, TableView tableView, ProgressBar progressBar) {
        this.rootView = linearLayout;
        this.gameActivityContainer = rootLayout;
        this.tableCanvas = tableView;
        this.tableLoadingIndicator = progressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityGameBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is inflated unattached and then added by hand, so bind receives the inflated root
     * instead of the parent. With attachToParent true and a null parent, this throws
     * NullPointerException at addView.
     */
    public static ActivityGameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_game, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityGameBinding bind(View rootView) {
        // A root that is not a LinearLayout fails here with ClassCastException before any child
        // lookup runs.
        LinearLayout linearLayout = (LinearLayout) rootView;
        // id of the view currently looked up, reported if it is missing
        int id = R.id.table_canvas;
        TableView tableView = ViewBindings.findChildViewById(rootView, R.id.table_canvas);
        if (tableView != null) {
            id = R.id.table_loading_indicator;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.table_loading_indicator);
            if (progressBar != null) {
                return new ActivityGameBinding(linearLayout, linearLayout, tableView, progressBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
