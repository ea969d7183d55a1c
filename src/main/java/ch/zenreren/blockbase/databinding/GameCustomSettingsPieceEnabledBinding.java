/*
 * Holds references to the two views of one piece-enable row: a switch and an image preview.
 * inflate loads R.layout.game_custom_settings_piece_enabled and passes the root to bind. bind
 * checks both ids in order, throws with the resource name of the first one missing, and casts the
 * root to LinearLayout. One binding covers one inflated root, so each row inflated needs its own
 * instance.
 */
package ch.zenreren.blockbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import ch.zenreren.blockbase.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameCustomSettingsPieceEnabledBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Checked first in bind, so if both views are missing the error names this switch rather than
     * the preview.
     */
    @NonNull
    public final SwitchCompat gameCustomSettingsPieceEnabledSwitch;

    @NonNull
    public final ImageView gameCustomSettingsPiecePreview;

    private GameCustomSettingsPieceEnabledBinding(@NonNull LinearLayout rootView,
            @NonNull SwitchCompat gameCustomSettingsPieceEnabledSwitch,
            @NonNull ImageView gameCustomSettingsPiecePreview) {
        this.rootView = rootView;
        this.gameCustomSettingsPieceEnabledSwitch = gameCustomSettingsPieceEnabledSwitch;
        this.gameCustomSettingsPiecePreview = gameCustomSettingsPiecePreview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameCustomSettingsPieceEnabledBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the row root gets no LayoutParams from its XML layout_*
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameCustomSettingsPieceEnabledBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here; attaching happens below. attachToParent set
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.game_custom_settings_piece_enabled, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameCustomSettingsPieceEnabledBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the exception below can name whichever view was not found.
        int id;
        missingId: {
            id = R.id.game_custom_settings_piece_enabled_switch;
            SwitchCompat gameCustomSettingsPieceEnabledSwitch = ViewBindings.findChildViewById(rootView, id);
            if (gameCustomSettingsPieceEnabledSwitch == null) {
                break missingId;
            }

            id = R.id.game_custom_settings_piece_preview;
            ImageView gameCustomSettingsPiecePreview = ViewBindings.findChildViewById(rootView, id);
            if (gameCustomSettingsPiecePreview == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the row layout's root is not a
            // LinearLayout.
            return new GameCustomSettingsPieceEnabledBinding((LinearLayout) rootView,
                    gameCustomSettingsPieceEnabledSwitch, gameCustomSettingsPiecePreview);
        }
        // For example, a missing preview gives a message ending in a name of the form
        // package:id/game_custom_settings_piece_preview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
