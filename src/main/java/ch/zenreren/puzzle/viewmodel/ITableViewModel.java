package ch.zenreren.puzzle.viewmodel;

import androidx.lifecycle.LiveData;

import ch.zenreren.puzzle.game.GameConfiguration;
import ch.zenreren.puzzle.game.TableStatistic;
import ch.zenreren.puzzle.view.BaseActivity;

/**
 * View model of a game table, shared by the game activity and the table views.
 */
public interface ITableViewModel {

    /**
     * Marks the result of a finished game as seen.
     */
    void confirmResult();

    /**
     * Views observe this; input is accepted only while the state is at most STARTED.
     */
    LiveData<GameState> getGameState();

    LiveData<Boolean> getIsProcessing();

    TableStatistic getStatistic();

    /**
     * Changes after setTableId, so observers learn which table the model now holds.
     */
    LiveData<Integer> getTableId();

    boolean isNewHighScore();

    void newGame();

    void pauseGame();

    void restart();

    void resumeGame();

    void setTableId(int tableId);

    void shareConfiguration(BaseActivity activity);

    void shareResult(BaseActivity activity);

    void showCurrentLeaderboard(BaseActivity activity);

    /**
     * Starts a game for a shared configuration; success shows as the loaded table.
     */
    void startGame(BaseActivity activity, GameConfiguration gameConfiguration, IGameConfigurationCallback callback);

    /**
     * Reports a configuration that cannot be played.
     */
    interface IGameConfigurationCallback {
        /**
         * The only signal of a refused configuration; an accepted one shows as the loaded table
         * instead.
         */
        void onConfigurationInvalid();
    }
}
