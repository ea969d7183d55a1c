/*
 * Lets the player choose a custom game's board size, number of preview pieces, hint display and
 * enabled pieces, and hands the choice back through a DialogInterface.OnClickListener. newInstance
 * packs an existing GameConfiguration into fragment arguments. onCreate runs loadSettings, which
 * takes the piece list from mBlockDataCreator and overlays those arguments, so that field must be
 * set before onCreate. onViewCreated binds the sliders, switch and piece list so that every change
 * is written straight into the fields. save checks that at least one piece is active before
 * notifying the listener and dismissing, and getConfiguration turns the fields into a square
 * GameConfiguration.
 */
package ch.zenreren.blockbase.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.text.HtmlCompat;
import androidx.viewbinding.ViewBinding;

import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.blockbase.databinding.GameCustomSettingsDialogBinding;
import ch.zenreren.blockbase.databinding.GameCustomSettingsPieceEnabledBinding;
import ch.zenreren.blockbase.game.GameConfiguration;
import ch.zenreren.puzzle.databinding.DialogCancelableHeaderBinding;
import ch.zenreren.puzzle.view.ViewHelper;

import java.util.List;

/**
 * Dialog in which the settings of a custom game can be chosen and saved.
 */
public class GameCustomSettingsDialog extends InjectableDialogFragment {
    /**
     * Button code that save passes to the listener; it equals DialogInterface.BUTTON_POSITIVE, so
     * a listener can compare against either.
     */
    public static int BUTTON_NEW_GAME = DialogInterface.BUTTON_POSITIVE;

    /**
     * Argument keys written by newInstance and read by loadSettings; both sides must use the same
     * key for a value to survive.
     */
    protected static final String SETTINGS_KEY_SIZE = "size";
    protected static final String SETTINGS_KEY_PREVIEW_PIECES = "previewPieces";
    protected static final String SETTINGS_KEY_SHOW_HINTS = "showHints";
    protected static final String SETTINGS_KEY_ACTIVATED_PIECES = "activatedPieces";

    /**
     * Defaults used when the dialog has no arguments; loadSettings falls back to the same values
     * for missing keys.
     */
    protected int mSize = 5;
    protected int mPreviewPieces = 3;
    protected boolean mShowHints = false;
    /**
     * Pieces shared by loadSettings, the list adapter, save and getConfiguration; their activation
     * flags are changed in place on these objects.
     */
    protected List<BlockDataCreator.CustomSettingsPiece> mPieces;
    protected DialogInterface.OnClickListener mOnClickListener;

    protected BlockDataCreator mBlockDataCreator;

    private GameCustomSettingsDialogBinding mBinding;

    public GameCustomSettingsDialog() {
        super();
    }

    /**
     * With a null configuration no arguments are set, so loadSettings keeps the defaults and the
     * activation states that BlockDataCreator reports. Only the width is stored as the size, and
     * getOptions becomes the preview-piece count.
     */
    public static GameCustomSettingsDialog newInstance(GameConfiguration configuration) {
        GameCustomSettingsDialog dialog = new GameCustomSettingsDialog();
        if (configuration != null) {
            Bundle args = new Bundle();
            args.putInt(SETTINGS_KEY_SIZE, configuration.getWidth());
            args.putInt(SETTINGS_KEY_PREVIEW_PIECES, configuration.getOptions());
            args.putBoolean(SETTINGS_KEY_SHOW_HINTS, configuration.isShowHints());
            // Flags are stored by list position, so loadSettings can only restore them onto the
            // right pieces if getCustomSettingsPieces returns them in the same order.
            boolean[] activatedPieces = new boolean[configuration.getPieces().size()];
            int i = 0;
            for (BlockDataCreator.CustomSettingsPiece piece : configuration.getPieces()) {
                activatedPieces[i] = piece.isActivated();
                i++;
            }
            args.putBooleanArray(SETTINGS_KEY_ACTIVATED_PIECES, activatedPieces);
            dialog.setArguments(args);
        }
        return dialog;
    }

    @Override
    protected String getClassName() {
        return "GameCustomSettingsDialog";
    }

    /**
     * Width and height both come from mSize, so the result is always square; the current mPieces
     * list goes in with its activation flags.
     */
    public GameConfiguration getConfiguration() {
        return new GameConfiguration(mSize, mSize, mPreviewPieces, mShowHints, mPieces);
    }

    @Override
    protected DialogCancelableHeaderBinding getHeader() {
        return mBinding.gameCustomSettingsHeader;
    }

    @Override
    protected int getTitle() {
        return R.string.title_new_game;
    }

    @Override
    protected ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = GameCustomSettingsDialogBinding.inflate(inflater, container, false);
        return mBinding;
    }

    /**
     * Starts from the piece list of mBlockDataCreator and, when arguments exist, overwrites the
     * size, preview count, hints and per-piece activation from them.
     */
    protected void loadSettings() {
        mPieces = mBlockDataCreator.getCustomSettingsPieces();
        if (getArguments() != null) {
            mSize = getArguments().getInt(SETTINGS_KEY_SIZE, 5);
            mPreviewPieces = getArguments().getInt(SETTINGS_KEY_PREVIEW_PIECES, 3);
            mShowHints = getArguments().getBoolean(SETTINGS_KEY_SHOW_HINTS, false);
            boolean[] activatedPieces = getArguments().getBooleanArray(SETTINGS_KEY_ACTIVATED_PIECES);
            // The loop stops at the shorter of the two lengths, so a saved array of 3 flags
            // against 5 pieces sets only the first 3 and leaves the other 2 as BlockDataCreator
            // returned them.
            for (int i = 0; i < mPieces.size() && i < activatedPieces.length; i++) {
                mPieces.get(i).setActivated(activatedPieces[i]);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings are loaded here so the fields hold their final values before onViewCreated
        // binds the widgets to them.
        loadSettings();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A plain Dialog with the fragment's theme, whose back handling depends on whether the
        // fragment is cancelable.
        return new Dialog(requireContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (GameCustomSettingsDialog.this.isCancelable()) {
                    super.onBackPressed();
                } else {
                    // if the dialog is not cancelable, then we
                    // want to close the app fully!
                    dismiss();
                    // If no root activity is found from the dialog's context, only the dialog is
                    // dismissed.
                    Activity rootActivity = ViewHelper.getRootActivity(getContext());
                    if (rootActivity != null) {
                        rootActivity.finish();
                    }
                }
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize the custom text
        String text = getContext().getString(R.string.custom_game_text);
        // The resource text is rendered as HTML with clickable links; an empty string hides the
        // text view instead.
        if (!TextUtils.isEmpty(text)) {
            mBinding.gameCustomSettingsText.setText(HtmlCompat.fromHtml(
                    text, HtmlCompat.FROM_HTML_MODE_LEGACY));
            mBinding.gameCustomSettingsText.setMovementMethod(LinkMovementMethod.getInstance());
            mBinding.gameCustomSettingsText.setVisibility(View.VISIBLE);
        } else {
            mBinding.gameCustomSettingsText.setText("");
            mBinding.gameCustomSettingsText.setVisibility(View.GONE);
        }

        // Settings initialization
        final int sizeMin = getResources().getInteger(R.integer.custom_game_size_min);
        final int sizeMax = getResources().getInteger(R.integer.custom_game_size_max);
        final int sizeSteps = getResources().getInteger(R.integer.custom_game_size_steps);

        final int optionsMin = getResources().getInteger(R.integer.custom_game_options_min);
        final int optionsMax = getResources().getInteger(R.integer.custom_game_options_max);

        mBinding.gameCustomSettingsSizeValue.setText(Integer.toString(mSize));
        // The slider counts steps rather than sizes: with min 4, max 12 and step 2 its max is 4,
        // and a size of 8 shows as progress 2. The division truncates, so a size off the step
        // grid, such as 7, shows as progress 1 while mSize stays 7 until the slider moves.
        mBinding.gameCustomSettingsSizeSlider.setMax((sizeMax - sizeMin) / sizeSteps);
        mBinding.gameCustomSettingsSizeSlider.setProgress((mSize - sizeMin) / sizeSteps);
        // The listener is attached only after setMax and setProgress, so the initial setup cannot
        // overwrite mSize.
        mBinding.gameCustomSettingsSizeSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Inverse of the mapping above: progress 3 with min 4 and step 2 gives a size of
                // 10.
                mSize = sizeMin + progress * sizeSteps;
                mBinding.gameCustomSettingsSizeValue.setText(Integer.toString(mSize));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mBinding.gameCustomSettingsPreviewPiecesValue.setText(Integer.toString(mPreviewPieces));
        // Here each slider step is one piece, so progress is just the offset from optionsMin.
        mBinding.gameCustomSettingsPreviewPiecesSlider.setMax(optionsMax - optionsMin);
        mBinding.gameCustomSettingsPreviewPiecesSlider.setProgress(mPreviewPieces - optionsMin);
        mBinding.gameCustomSettingsPreviewPiecesSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPreviewPieces = optionsMin + progress;
                mBinding.gameCustomSettingsPreviewPiecesValue.setText(Integer.toString(mPreviewPieces));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        mBinding.gameCustomSettingsShowHintsSwitch.setChecked(mShowHints);
        mBinding.gameCustomSettingsShowHintsSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                mShowHints = isChecked);

        // The adapter reads mPieces on every call, so it shows the flags set by loadSettings.
        mBinding.gameCustomSettingsEnabledPieces.setAdapter(new PieceAdapter());
        // The listener is only called from save.
        mBinding.gameCustomSettingsButtonSave.setOnClickListener((unused) -> save());
    }

    /**
     * At least one piece must be activated; otherwise a toast is shown and the dialog stays open
     * so the selection can be changed. The listener receives the still-showing dialog before
     * dismiss closes it.
     */
    protected void save() {
        boolean validPiecesSelected = false;
        for (int i = 0; i < mPieces.size(); i++) {
            if (mPieces.get(i).isActivated()) {
                validPiecesSelected = true;
                break;
            }
        }

        if (validPiecesSelected) {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(getDialog(), BUTTON_NEW_GAME);
            }
            dismiss();
        } else {
            Toast.makeText(requireContext(), R.string.custom_game_alert_no_pieces_enabled, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Held only in this field; with no listener set, a valid save just dismisses.
     */
    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * Feeds the enabled-pieces list from mPieces, with one row holding a preview image and a
     * switch per piece.
     */
    protected class PieceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mPieces.size();
        }

        @Override
        public BlockDataCreator.CustomSettingsPiece getItem(int position) {
            for (BlockDataCreator.CustomSettingsPiece piece : mPieces) {
                if (piece.getOrder() == position) {
                    return piece;
                }
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final BlockDataCreator.CustomSettingsPiece piece = getItem(position);
            GameCustomSettingsPieceEnabledBinding binding;

            // Rows are recycled: a new binding is inflated only when there is no view to reuse;
            // otherwise the existing row is bound again.
            if (convertView == null) {
                binding = GameCustomSettingsPieceEnabledBinding.inflate(
                        getLayoutInflater(), parent, false);
                convertView = binding.getRoot();
            } else {
                binding = GameCustomSettingsPieceEnabledBinding.bind(convertView);
            }

            // piece.getDrawable() is used as a drawable resource id for the row's preview.
            Drawable drawable = AppCompatResources.getDrawable(requireContext(), piece.getDrawable());
            binding.gameCustomSettingsPiecePreview.setImageDrawable(drawable);
            // The listener is replaced on each bind before the state is set, so a recycled row
            // only ever updates the piece it currently shows.
            binding.gameCustomSettingsPieceEnabledSwitch
                    .setOnCheckedChangeListener((buttonView, isChecked) ->
                        piece.setActivated(isChecked));
            binding.gameCustomSettingsPieceEnabledSwitch.setChecked(piece.isActivated());

            return convertView;
        }
    }
}
