package ch.zenreren.puzzle.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;

import ch.zenreren.puzzle.databinding.DialogCancelableHeaderBinding;

/**
 * Shows alert dialogs with the shared header, the same header the dialog fragments use.
 */
public final class AlertDialogHelper {

    private AlertDialogHelper() {
    }

    /**
     * Shows a cancelable dialog.
     */
    public static AlertDialog show(Activity activity, AlertDialog.Builder builder, @StringRes int title) {
        return show(activity, builder, title, true);
    }

    /**
     * Sets the header with the title and shows the dialog; the listeners set on the builder stay.
     * The close button cancels the dialog and is hidden if it is not cancelable.
     *
     * @return the dialog shown, or null if the activity is finishing or destroyed
     */
    public static AlertDialog show(Activity activity, AlertDialog.Builder builder, @StringRes int title, boolean cancelable) {
        // No dialog can be attached to a finishing or destroyed activity, so callers get null and
        // must handle it.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }

        // Inflated with the builder's context so the header takes the dialog's theme.
        DialogCancelableHeaderBinding header = DialogCancelableHeaderBinding.inflate(LayoutInflater.from(builder.getContext()));
        header.alertTitle.setText(title);
        header.alertTitleClose.setVisibility(cancelable ? View.VISIBLE : View.GONE);

        AlertDialog dialog = builder
                .setCustomTitle(header.getRoot())
                .setCancelable(cancelable)
                .create();
        // Set after create because the listener needs the dialog. Cancel, unlike dismiss, also
        // runs a cancel listener set on the builder.
        header.alertTitleClose.setOnClickListener(buttonView -> dialog.cancel());
        dialog.show();
        return dialog;
    }
}
