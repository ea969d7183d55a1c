/*
 * An abstract game screen built on the shared puzzle GameActivity, with subclasses supplying the
 * GameViewModel. onCreate observes the game state and calls onGameFinished on WON or LOST. It also
 * observes the table id and opens a non-cancelable custom settings dialog when the custom table
 * has no configuration. The configure menu item is shown only for the custom table, and the
 * end-of-game message is built from the table id and high-score status.
 */
package ch.zenreren.blockbase.view;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import javax.inject.Inject;

import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.viewmodel.GameViewModel;
import ch.zenreren.puzzle.data.StaticDataCreator;
import ch.zenreren.puzzle.services.FirebaseService;
import ch.zenreren.puzzle.viewmodel.GameState;
import dagger.Lazy;

public abstract class GameActivity extends ch.zenreren.puzzle.view.GameActivity {

    public static final String LOG_NAME = "GameActivity";

    /**
     * Lazy, so the service is only obtained when showing the settings dialog throws.
     */
    @Inject
    protected volatile Lazy<FirebaseService> mFirebaseService;

    @Override
    protected Integer getMenuResource() {
        return R.menu.game_menu;
    }

    /**
     * Subclasses supply the model; DragContainer.init also reaches it through this method.
     */
    @Override
    protected abstract GameViewModel getViewModel();

    @Override
    protected boolean getShowInterstitalAd() {
        return true;
    }

    /**
     * The challenge table gets the challenge text plus a won or points line chosen by the
     * high-score flag. Other tables get the points text formatted with the score, and non-custom
     * tables add a high-score line. Example: a regular table, score 120 and a new high score give
     * the points text with 120, a newline, then the high-score text.
     */
    @Override
    protected String getWonMessage(int rank, long playTime, long score) {
        int tableId = getViewModel().getTableId().getValue();
        String message;

        // -1 is the challenge table, 0 the custom game
        if (tableId != StaticDataCreator.CHALLENGE_TABLE_ID) {
            String highScore = tableId != StaticDataCreator.CUSTOM_TABLE_ID && getViewModel().isNewHighScore() ?
                                        "\n" + getString(ch.zenreren.puzzle.R.string.text_end_points_highscore) :
                                        "";

            message = String.format(getString(ch.zenreren.puzzle.R.string.text_end_points), score) + highScore;
        } else {
            message = getString(R.string.text_end_challenge);

            if (getViewModel().isNewHighScore()) {
                message += "\n" + String.format(getString(R.string.text_end_challenge_won), score);
            } else {
                message += "\n" + String.format(getString(R.string.text_end_challenge_points), score);
            }
        }

        return message;
    }

    @Override
    public void newGame() {
        newGame(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both observers are tied to this activity's lifecycle.
        getViewModel().getGameState().observe(this, gameState -> {
            if (gameState == GameState.WON || gameState == GameState.LOST) {
                onGameFinished();
            }
        });

        getViewModel().getTableId().observe(this, tableId -> {
            // A custom table without a configuration forces the dialog. The menu is invalidated so
            // onPrepareOptionsMenu re-evaluates the configure item.
            if (tableId == StaticDataCreator.CUSTOM_TABLE_ID && getViewModel().getGameConfiguration() == null) {
                showCustomSettingsDialog(false);
                invalidateOptionsMenu();
            }
        });
    }

    @Override
    public void onGameFinished() {
        super.onGameFinished(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_configure_game) {
            // Opened from the menu, the dialog can be dismissed, unlike the one forced in
            // onCreate.
            showCustomSettingsDialog(true);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean success = super.onPrepareOptionsMenu(menu);
        MenuItem configureSettings = menu.findItem(R.id.action_configure_game);

        if (configureSettings != null) {
            // Visible only while the current table is the custom one.
            configureSettings.setVisible(getViewModel().getTableId().getValue() == StaticDataCreator.CUSTOM_TABLE_ID);
        }
        return success;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    @Override
    protected void setTitleToTableId(int tableId) {
        if (tableId == StaticDataCreator.CHALLENGE_TABLE_ID) {
            setTitle(getString(R.string.label_challenge));
        } else {
            super.setTitleToTableId(tableId);
        }
    }

    /**
     * Prefills the dialog with the current configuration; only the new-game button creates a game,
     * and any other button changes nothing.
     */
    protected void showCustomSettingsDialog(boolean cancelable) {
        GameCustomSettingsDialog advancedSettings =
                GameCustomSettingsDialog.newInstance(getViewModel().getGameConfiguration());

        advancedSettings.setOnClickListener((dialog, which) -> {
            if (which == GameCustomSettingsDialog.BUTTON_NEW_GAME) {
                getViewModel().createCustomGame(advancedSettings.getConfiguration());
            }
        });
        advancedSettings.setCancelable(cancelable);

        try {
            // FragmentManager throws IllegalStateException in some lifecycle states, for example
            // after state has been saved; the failure is recorded and logged, and the dialog is
            // not shown.
            advancedSettings.show(getSupportFragmentManager(), null);
        } catch (IllegalStateException e) {
            mFirebaseService.get().logException(e);
            Log.w(LOG_NAME, "An exception has been thrown, while trying to show the custom game settings dialog.", e);
        }
    }
}
