/*
 * Holds typed references to every view of the custom game settings dialog layout. inflate loads
 * R.layout.game_custom_settings_dialog and passes the root to bind. bind looks up fifteen children
 * by id in a fixed order and stops at the first one missing, throwing with that view's resource
 * name. The header is not kept as a plain view but wrapped in its own
 * DialogCancelableHeaderBinding, so its inner views are reached through that nested object. The
 * root must be a RelativeLayout, and no field changes after construction.
 */
package ch.zenreren.blockbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;

import ch.zenreren.blockbase.R;
import ch.zenreren.puzzle.databinding.DialogCancelableHeaderBinding;
import ch.zenreren.puzzle.view.ExpandableHeightGridView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameCustomSettingsDialogBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. It is typed as RelativeLayout because bind casts
     * the root to that class.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Barriers are found and required just like the visible widgets, so removing either barrier
     * from the layout makes bind throw.
     */
    @NonNull
    public final Barrier gameCustomSettingsBarrierText;

    @NonNull
    public final Barrier gameCustomSettingsBarrierValue;

    @NonNull
    public final Button gameCustomSettingsButtonSave;

    /**
     * A grid view class from the shared puzzle package. findChildViewById returns whatever view
     * carries this id, so a view of another class fails with a ClassCastException at the
     * assignment in bind.
     */
    @NonNull
    public final ExpandableHeightGridView gameCustomSettingsEnabledPieces;

    @NonNull
    public final TextView gameCustomSettingsEnabledPiecesText;

    /**
     * A nested binding for the header rather than a view. It is built in bind from the view
     * carrying the header id, and the header's own children are reached through it rather than
     * through fields here.
     */
    @NonNull
    public final DialogCancelableHeaderBinding gameCustomSettingsHeader;

    @NonNull
    public final AppCompatSeekBar gameCustomSettingsPreviewPiecesSlider;

    @NonNull
    public final TextView gameCustomSettingsPreviewPiecesText;

    @NonNull
    public final TextView gameCustomSettingsPreviewPiecesValue;

    @NonNull
    public final SwitchCompat gameCustomSettingsShowHintsSwitch;

    @NonNull
    public final TextView gameCustomSettingsShowHintsText;

    @NonNull
    public final AppCompatSeekBar gameCustomSettingsSizeSlider;

    @NonNull
    public final TextView gameCustomSettingsSizeText;

    @NonNull
    public final TextView gameCustomSettingsSizeValue;

    @NonNull
    public final TextView gameCustomSettingsText;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. The constructor itself stores the references without checks.
     */
    private GameCustomSettingsDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull Barrier gameCustomSettingsBarrierText,
            @NonNull Barrier gameCustomSettingsBarrierValue,
            @NonNull Button gameCustomSettingsButtonSave,
            @NonNull ExpandableHeightGridView gameCustomSettingsEnabledPieces,
            @NonNull TextView gameCustomSettingsEnabledPiecesText,
            @NonNull DialogCancelableHeaderBinding gameCustomSettingsHeader,
            @NonNull AppCompatSeekBar gameCustomSettingsPreviewPiecesSlider,
            @NonNull TextView gameCustomSettingsPreviewPiecesText,
            @NonNull TextView gameCustomSettingsPreviewPiecesValue,
            @NonNull SwitchCompat gameCustomSettingsShowHintsSwitch,
            @NonNull TextView gameCustomSettingsShowHintsText,
            @NonNull AppCompatSeekBar gameCustomSettingsSizeSlider,
            @NonNull TextView gameCustomSettingsSizeText, @NonNull TextView gameCustomSettingsSizeValue,
            @NonNull TextView gameCustomSettingsText) {
        this.rootView = rootView;
        this.gameCustomSettingsBarrierText = gameCustomSettingsBarrierText;
        this.gameCustomSettingsBarrierValue = gameCustomSettingsBarrierValue;
        this.gameCustomSettingsButtonSave = gameCustomSettingsButtonSave;
        this.gameCustomSettingsEnabledPieces = gameCustomSettingsEnabledPieces;
        this.gameCustomSettingsEnabledPiecesText = gameCustomSettingsEnabledPiecesText;
        this.gameCustomSettingsHeader = gameCustomSettingsHeader;
        this.gameCustomSettingsPreviewPiecesSlider = gameCustomSettingsPreviewPiecesSlider;
        this.gameCustomSettingsPreviewPiecesText = gameCustomSettingsPreviewPiecesText;
        this.gameCustomSettingsPreviewPiecesValue = gameCustomSettingsPreviewPiecesValue;
        this.gameCustomSettingsShowHintsSwitch = gameCustomSettingsShowHintsSwitch;
        this.gameCustomSettingsShowHintsText = gameCustomSettingsShowHintsText;
        this.gameCustomSettingsSizeSlider = gameCustomSettingsSizeSlider;
        this.gameCustomSettingsSizeText = gameCustomSettingsSizeText;
        this.gameCustomSettingsSizeValue = gameCustomSettingsSizeValue;
        this.gameCustomSettingsText = gameCustomSettingsText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no LayoutParams from its XML layout_* attributes.
     */
    @NonNull
    public static GameCustomSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies LayoutParams during inflation; attaching is done by hand after it.
     * attachToParent true with a null parent therefore fails at addView.
     */
    @NonNull
    public static GameCustomSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.game_custom_settings_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Assigns each id to id before looking it up, so a break out of the labelled block carries the
     * id of the first view not found. Later ids are never checked, so one error names one missing
     * view even if several are absent.
     */
    @NonNull
    public static GameCustomSettingsDialogBinding bind(@NonNull View rootView) {
        // Read only after a break; on success the method returns from inside the block and this
        // value is discarded.
        int id;
        missingId: {
            id = R.id.game_custom_settings_barrier_text;
            Barrier gameCustomSettingsBarrierText = ViewBindings.findChildViewById(rootView, id);
            if (gameCustomSettingsBarrierText == null) {
                break missingId;
            }

            id = R.id.game_custom_settings_barrier_value;
            Barrier gameCustomSettingsBarrierValue = ViewBindings.findChildViewById(rootView, id);
            if (gameCustomSettingsBarrierValue == null) {
                break missingId;
            }

            id = R.id.game_custom_settings_button_save;
            Button gameCustomSettingsButtonSave = ViewBindings.findChildViewById(rootView, id);
            if (gameCustomSettingsButtonSave == null) {
                break missingId;
            }

            id = R.id.game_custom_settings_enabled_pieces;
            ExpandableHeightGridView gameCustomSettingsEnabledPieces = ViewBindings.findChildViewById(rootView, id);
            if (gameCustomSettingsEnabledPieces == null) {
                break missingId;
            }

            id = R.id.game_custom_settings_enabled_pieces_text;
            TextView gameCustomSettingsEnabledPiecesText = ViewBindings.findChildViewById(rootView, id);
            if (gameCustomSettingsEnabledPiecesText == null) {
                break missingId;
            }

            id = R.id.game_custom_settings_header;
            // Looked up as a plain View because only the header's children, bound on the next
            // step, are typed.
            View gameCustomSettingsHeader = ViewBindings.findChildViewById(rootView, id);
            if (gameCustomSettingsHeader == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so a header binding may be built and then dropped
            // if a later view turns out to be missing.
            DialogCancelableHeaderBinding binding_gameCustomSettingsHeader = DialogCancelableHeaderBinding.bind(gameCustomSettingsHeader);

            // The two sliders, the switch and the value texts are only held here. The binding sets
            // no progress, text or listener on them.
            id = R.id.game_custom_settings_preview_pieces_slider;
            AppCompatSeekBar gameCustomSettingsPreviewPiecesSlider = ViewBindings.findChildViewById(rootView, id);
            if (gameCustomSettingsPreviewPiecesSlider == null) {
                break missingId;
            }

            id = R.id.game_custom_settings_preview_pieces_text;
            TextView gameCustomSettingsPreviewPiecesText = ViewBindings.findChildViewById(rootView, id);
            if (gameCustomSettingsPreviewPiecesText == null) {
                break missingId;
            }

            id = R.id.game_custom_settings_preview_pieces_value;
            TextView gameCustomSettingsPreviewPiecesValue = ViewBindings.findChildViewById(rootView, id);
            if (gameCustomSettingsPreviewPiecesValue == null) {
                break missingId;
            }

            id = R.id.game_custom_settings_show_hints_switch;
            SwitchCompat gameCustomSettingsShowHintsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (gameCustomSettingsShowHintsSwitch == null) {
                break missingId;
            }

            id = R.id.game_custom_settings_show_hints_text;
            TextView gameCustomSettingsShowHintsText = ViewBindings.findChildViewById(rootView, id);
            if (gameCustomSettingsShowHintsText == null) {
                break missingId;
            }

            id = R.id.game_custom_settings_size_slider;
            AppCompatSeekBar gameCustomSettingsSizeSlider = ViewBindings.findChildViewById(rootView, id);
            if (gameCustomSettingsSizeSlider == null) {
                break missingId;
            }

            id = R.id.game_custom_settings_size_text;
            TextView gameCustomSettingsSizeText = ViewBindings.findChildViewById(rootView, id);
            if (gameCustomSettingsSizeText == null) {
                break missingId;
            }

            id = R.id.game_custom_settings_size_value;
            TextView gameCustomSettingsSizeValue = ViewBindings.findChildViewById(rootView, id);
            if (gameCustomSettingsSizeValue == null) {
                break missingId;
            }

            id = R.id.game_custom_settings_text;
            TextView gameCustomSettingsText = ViewBindings.findChildViewById(rootView, id);
            if (gameCustomSettingsText == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException
            // if the layout root is not a RelativeLayout.
            return new GameCustomSettingsDialogBinding((RelativeLayout) rootView,
                    gameCustomSettingsBarrierText, gameCustomSettingsBarrierValue,
                    gameCustomSettingsButtonSave, gameCustomSettingsEnabledPieces,
                    gameCustomSettingsEnabledPiecesText, binding_gameCustomSettingsHeader,
                    gameCustomSettingsPreviewPiecesSlider, gameCustomSettingsPreviewPiecesText,
                    gameCustomSettingsPreviewPiecesValue, gameCustomSettingsShowHintsSwitch,
                    gameCustomSettingsShowHintsText, gameCustomSettingsSizeSlider,
                    gameCustomSettingsSizeText, gameCustomSettingsSizeValue, gameCustomSettingsText);
        }
        // For example, a layout lacking the save button gives "Missing required view with ID: "
        // followed by a name of the form package:id/game_custom_settings_button_save.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that want to handle a missing view must catch NullPointerException; the method
        // declares no checked exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
