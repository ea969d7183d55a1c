package ch.zenreren.puzzle.view;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import java.text.ParseException;
import java.util.List;

import ch.zenreren.puzzle.R;
import ch.zenreren.puzzle.game.GameConfiguration;
import ch.zenreren.puzzle.game.TableStatistic;
import ch.zenreren.puzzle.viewmodel.GameState;
import ch.zenreren.puzzle.viewmodel.ITableViewModel;

/**
 * Base game activity to show a puzzle: loads the table given by the intent, keeps the title and
 * the clock up to date and shows the result of a finished game
 */
public abstract class GameActivity extends BaseActivity {

    /**
     * Titles of the tables by their id
     */
    private static final int[] TABLE_LABELS = {R.string.label_custom, R.string.label_mini, R.string.label_small,
            R.string.label_medium, R.string.label_large, R.string.label_massive};

    /**
     * Set once the table has been initialized by this activity
     */
    private boolean mIsTableInitialized = false;

    /**
     * Gets the shared ViewModel of the table, that is used for all table view modules
     *
     * @return the table view model
     */
    protected abstract ITableViewModel getViewModel();

    /*** INHERITED METHODS ***/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The table is loaded once all services are initialized
        mInitializerService.getIsInitialized().observe(this, isInitialized -> {
            // The flag keeps the table from loading again when the initialized state is delivered
            // again.
            if (isInitialized && !mIsTableInitialized) {
                mIsTableInitialized = true;
                initializeTable();
            }
        });
    }

    /**
     * Called from the system when a menu item is selected. Executing action
     *
     * @param item
     *     The selected menu item
     * @return {@code true} if the event is handled; otherwise {@code false}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.action_new_game) {
            newGame();
        } else if (itemId == R.id.action_restart) {
            getViewModel().restart();
        } else if (itemId == R.id.action_share_result) {
            getViewModel().shareResult(this);
        } else if (itemId == R.id.action_share_configuration) {
            getViewModel().shareConfiguration(this);
        } else if (itemId == R.id.action_current_leaderboard) {
            getViewModel().showCurrentLeaderboard(this);
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops the clock of the game
        getViewModel().pauseGame();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Restarts the clock of a started game
        getViewModel().resumeGame();
    }

    /*** PUBLIC INTERFACE ***/

    /**
     * Starts a new game without confirmation
     */
    public void newGame() {
        newGame(false);
    }

    /**
     * Starts a new game
     *
     * @param confirm
     *     {@code true} to ask the user first, if a game is running
     */
    public void newGame(boolean confirm) {
        // Only a started game asks. In any other state the new game starts at once, even with
        // confirm.
        if (confirm && getViewModel().getGameState().getValue() == GameState.STARTED) {
            AlertDialogHelper.show(
                    this,
                    new AlertDialog.Builder(this)
                            .setMessage(R.string.text_confirm_new_game)
                            .setPositiveButton(R.string.button_yes, (dialog, which) -> getViewModel().newGame())
                            .setNegativeButton(R.string.button_no, null),
                    R.string.menu_new_game
            );
        } else {
            getViewModel().newGame();
        }
    }

    /**
     * Shows the result of the finished game in a cancelable dialog
     */
    public void onGameFinished() {
        onGameFinished(true);
    }

    /**
     * Shows the result of the finished game and marks the result as seen, so it is shown only once
     *
     * @param cancelable
     *     Whether the result dialog is cancelable
     */
    public void onGameFinished(boolean cancelable) {
        // The points are unboxed to long, so they must be set once the game is finished.
        TableStatistic statistic = getViewModel().getStatistic();
        // No rank is kept for a game
        String message = getWonMessage(0, statistic.getTimeMillis(), statistic.getPoints().getValue());

        AlertDialogHelper.show(
                this,
                new AlertDialog.Builder(this)
                        .setMessage(message)
                        .setPositiveButton(R.string.menu_new_game, (dialog, which) -> getViewModel().newGame())
                        .setNeutralButton(R.string.menu_share_result, (dialog, which) -> getViewModel().shareResult(this))
                        .setNegativeButton(android.R.string.cancel, null)
                        // The market service decides by its counter, whether to ask for a rating
                        .setOnDismissListener(dialog -> mMarketService.get().askToRate(this, null)),
                R.string.title_game_finished,
                cancelable
        );

        // Runs even when no dialog was shown because the activity is finishing.
        getViewModel().confirmResult();
    }

    /*** PROTECTED INTERFACE ***/

    /**
     * Whether an interstitial ad may be shown after a game
     *
     * @return {@code true} to allow an interstitial ad; otherwise {@code false}
     */
    protected boolean getShowInterstitalAd() {
        // Off by default; subclasses opt in.
        return false;
    }

    /**
     * Gets the message shown at the end of a game
     *
     * @param rank
     *     Rank of the game
     * @param playTime
     *     Play time in milliseconds
     * @param score
     *     Points of the game
     * @return Message
     */
    protected abstract String getWonMessage(int rank, long playTime, long score);

    /**
     * Initializes the table: starts the shared game of a deep link, otherwise loads the table given
     * by the main menu
     */
    protected void initializeTable() {
        // The title follows every later change of the table id, including one made by a shared
        // game.
        getViewModel().getTableId().observe(this, this::setTitleToTableId);

        Uri uri = getIntent().getData();
        if (uri == null) {
            // Written under the same key by MainMenuActivity.startGame
            getViewModel().setTableId(getIntent().getIntExtra("EXTRA_TABLE_ID", 0));
            return;
        }

        // The share code follows the "game" segment of the link
        String code = null;
        List<String> segments = uri.getPathSegments();
        // Stops one before the end so the next segment exists. A link without a "game" segment
        // leaves the code null.
        for (int i = 0; i < segments.size() - 1; ++i) {
            if (segments.get(i).equalsIgnoreCase("game")) {
                code = segments.get(i + 1);
                break;
            }
        }

        GameConfiguration gameConfiguration;
        try {
            // A ParseException and a null result both end in onConfigurationInvalid.
            gameConfiguration = mSocialService.get().parseGameConfiguration(code);
        } catch (ParseException e) {
            gameConfiguration = null;
        }

        if (gameConfiguration == null) {
            onConfigurationInvalid();
        } else {
            // A configuration that parses may still fail to start; the view model then calls the
            // same handler.
            getViewModel().startGame(this, gameConfiguration, this::onConfigurationInvalid);
        }
    }

    /**
     * Reports a shared game, that cannot be started, and closes the game
     */
    protected void onConfigurationInvalid() {
        Toast.makeText(this, R.string.text_game_configuration_invalid, Toast.LENGTH_LONG).show();
        // Closes the activity so no empty table is left behind.
        finish();
    }

    /**
     * Sets the title to the name of the table
     *
     * @param tableId
     *     Id of the table
     */
    protected void setTitleToTableId(int tableId) {
        // 0 is the custom game, 1 to 5 are the fixed sizes
        setTitle(tableId >= 0 && tableId < TABLE_LABELS.length ? TABLE_LABELS[tableId] : R.string.app_name);
    }

}
