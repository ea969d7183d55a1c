package ch.zenreren.puzzle.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

/**
 * Static helpers for views.
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    /**
     * Walks down the wrapped contexts, e.g. of a dialog, to the activity.
     *
     * @return the activity, or null if the context does not wrap one
     */
    public static Activity getRootActivity(Context context) {
        // Stops at the first context that is no wrapper and returns null.
        while (context instanceof ContextWrapper) {
            // Checked inside the loop because an Activity is itself a ContextWrapper.
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Forces a new measure and layout and redraws the view. A request made during a layout pass
     * would be lost, so it is posted then.
     */
    public static void relayout(View view) {
        if (view.isInLayout()) {
            view.post(view::requestLayout);
        } else {
            view.requestLayout();
        }
        // Also redraws when the new layout keeps the same size.
        view.invalidate();
    }
}
