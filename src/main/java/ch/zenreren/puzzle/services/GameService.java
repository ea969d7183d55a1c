/*
 * Abstract base for game logic that tracks the player's hint count and per-table statistics. Hints
 * live in an int cache that is mirrored into LiveData and saved in the "hints" preferences file.
 * They are loaded on first use, and every hint access holds mHintMonitor. Statistic reads and
 * writes run on AsyncService inside StatisticDatabase transactions. The high-score rules depend on
 * the subclass's getHighScoreMoreIsBetter and getHighScoreType. updateHighScore(TableStatistic)
 * also logs a level_end event and reports the result to Play Games.
 */
package ch.zenreren.puzzle.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.data.Statistic;
import ch.zenreren.puzzle.data.StatisticDatabase;
import ch.zenreren.puzzle.game.TableStatistic;
import ch.zenreren.puzzle.util.ResultCallback;

import dagger.Lazy;

public abstract class GameService implements IGameService {

    protected static final String SETTINGS_HINTS_KEY_AVAILABLE_HINTS = "availableHints";
    protected static final String SETTINGS_HINTS_NAME = "hints";

    protected final Lazy<FirebaseService> mFirebaseService;
    protected final Lazy<PlayGamesService> mPlayGamesService;
    protected final Lazy<StatisticDatabase> mStatisticDatabase;
    protected final AsyncService mAsyncService;
    protected GameApplication mContext;

    /**
     * -1 means not loaded yet. Observers see -1 until initializeHints posts the stored count.
     */
    private final MutableLiveData<Integer> mAvailableHints = new MutableLiveData<>(-1);
    private int mHints = -1;
    /**
     * Guards mHints and its saving. This lock is separate from the object lock taken by the
     * synchronized high-score methods.
     */
    protected final Object mHintMonitor = new Object();

    protected GameService(GameApplication context,
                          AsyncService asyncService,
                          Lazy<PlayGamesService> playGamesService,
                          Lazy<FirebaseService> firebaseService,
                          Lazy<StatisticDatabase> statisticDatabase) {
        mContext = context;
        mAsyncService = asyncService;
        mStatisticDatabase = statisticDatabase;
        mPlayGamesService = playGamesService;
        mFirebaseService = firebaseService;
    }

    @Override
    public void clearStatistic(TableStatistic tableStatistic) {
        // Makes the same DAO update call as updateStatistic, with moves, time and points all set
        // to zero.
        mAsyncService.execute(() -> mStatisticDatabase.get().runInTransaction(
                () -> mStatisticDatabase.get().statisticDao().update(tableStatistic.getTableId(), 0, 0, 0)
        ));
    }

    public void decreaseHints() {
        synchronized (mHintMonitor) {
            initializeHints();
            // Never goes below zero: 1 becomes 0, and 0 stays 0. The value is still posted and
            // saved in both cases.
            if (mHints <= 0) {
                mHints = 0;
                mAvailableHints.postValue(0);
            } else {
                mHints--;
                mAvailableHints.postValue(mHints);
            }
            saveHints();
        }
    }

    protected abstract boolean getHighScoreMoreIsBetter();


    public int getHints() {
        synchronized (mHintMonitor) {
            initializeHints();
            return mHints;
        }
    }

    public LiveData<Integer> getHintsLiveData() {
        synchronized (mHintMonitor) {
            initializeHints();
            return mAvailableHints;
        }
    }

    /**
     * The amount is added as given, without the clamping that decreaseHints applies.
     */
    public void increaseHints(int hints) {
        synchronized (mHintMonitor) {
            initializeHints();
            mHints += hints;
            mAvailableHints.postValue(mHints);
            saveHints();
        }
    }

    /**
     * Loads the count only once. With no saved key the default is 10; a saved negative value
     * becomes 0. The result is posted and written back, so the first call also stores the default
     * 10.
     */
    protected void initializeHints() {
        synchronized (mHintMonitor) {
            // A negative count, which setHints can store, makes the next call reload from
            // preferences.
            if (mHints >= 0) {
                return;
            }
            SharedPreferences prefs = mContext.getSharedPreferences(SETTINGS_HINTS_NAME, Context.MODE_PRIVATE);
            mHints = prefs.getInt(SETTINGS_HINTS_KEY_AVAILABLE_HINTS, 10);
            if (mHints < 0) {
                mHints = 0;
            }
            mAvailableHints.postValue(mHints);
            saveHints();
        }
    }

    @Override
    public synchronized boolean isNewHighScore(TableStatistic tableStatistic) {
        long tableScore = tableStatistic.getValue(getHighScoreType());
        long highScore = tableStatistic.getHighScore().getValue();
        if (getHighScoreMoreIsBetter()) {
            return highScore < tableScore;
        } else {
            return highScore > tableScore || highScore <= 0;
        }
    }

    @Override
    public void loadStatistic(int tableId, ResultCallback<Statistic> onCompleteCallback) {
        // The value returned by the transaction reaches the callback on the main thread. A failed
        // load never calls it.
        mAsyncService.execute(() -> mStatisticDatabase.get().runInTransaction(
                () -> mStatisticDatabase.get().statisticDao().loadByTableId(tableId)), onCompleteCallback
        );
    }

    protected void reportPlayGamesScore(TableStatistic statistic) {
        mPlayGamesService.get().updateScores(statistic.getTableId(), statistic.getMoves(), statistic.getTimeMillis(), statistic.getPoints().getValue());
    }

    /**
     * apply writes to disk in the background, so a crash right after may lose the last change.
     */
    protected void saveHints() {
        synchronized (mHintMonitor) {
            SharedPreferences prefs = mContext.getSharedPreferences(SETTINGS_HINTS_NAME, Context.MODE_PRIVATE);
            prefs.edit().putInt(SETTINGS_HINTS_KEY_AVAILABLE_HINTS, mHints).apply();
        }
    }

    /**
     * Stores the value as given, with no clamping.
     */
    public void setHints(int hints) {
        synchronized (mHintMonitor) {
            initializeHints();
            mHints = hints;
            mAvailableHints.postValue(hints);
            saveHints();
        }
    }

    /**
     * Chooses the DAO update by comparison direction. The DAO receives the score together with
     * that choice.
     */
    protected void updateHighScore(int tableId, long score) {
        Runnable taskExecutor;
        if (getHighScoreMoreIsBetter()) {
            taskExecutor = () -> mStatisticDatabase.get().statisticDao().updateHighScoreMoreBetter(tableId, score);
        } else {
            taskExecutor = () -> mStatisticDatabase.get().statisticDao().updateHighScoreLessBetter(tableId, score);
        }
        mAsyncService.execute(() -> mStatisticDatabase.get().runInTransaction(taskExecutor));
    }

    @Override
    public synchronized void updateHighScore(TableStatistic tableStatistic) {
        // The value stored is the one for getHighScoreType, the same one isNewHighScore compares.
        updateHighScore(tableStatistic, tableStatistic.getValue(getHighScoreType()));
        Bundle bundle = new Bundle();
        bundle.putLong("level", tableStatistic.getTableId());
        bundle.putLong("score", tableStatistic.getPoints().getValue());
        bundle.putInt("moves", tableStatistic.getMoves());
        bundle.putLong("time", tableStatistic.getTimeMillis());

        mFirebaseService.get().logEvent("level_end", bundle);

        // Play Games gets the score on every call, whether or not it was a new high score.
        reportPlayGamesScore(tableStatistic);
    }

    /**
     * Also updates the in-memory high score, so a later isNewHighScore compares against the new
     * value without a database reload.
     */
    protected void updateHighScore(TableStatistic tableStatistic, long highScore) {
        if (isNewHighScore(tableStatistic)) {
            updateHighScore(tableStatistic.getTableId(), highScore);
            tableStatistic.setHighScore(highScore);
        }
    }

    @Override
    public void updateStatistic(TableStatistic tableStatistic) {
        // The getters run on the worker thread when the task starts, so the values saved are those
        // at that moment, not at call time.
        mAsyncService.execute(() -> mStatisticDatabase.get().runInTransaction(
                () -> mStatisticDatabase.get().statisticDao().update(tableStatistic.getTableId(), tableStatistic.getMoves(), tableStatistic.getTimeMillis(), tableStatistic.getPoints().getValue())
        ));
    }
}
