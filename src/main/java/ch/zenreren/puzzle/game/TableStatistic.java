/*
 * Accumulates moves, points and elapsed play time for the current table, and exposes points and
 * high score as LiveData. Time is a banked total in mTime plus, while running, the span since
 * mStartTime; start and stop open and close that span, and each move folds it into the total.
 * Changes are handed to the game service's updateStatistic. load and loadHighScore fetch stored
 * values asynchronously and ignore results for a table that is no longer current. The Lazy service
 * fields must be set before clear, increaseMoves, stop or load are used.
 */
package ch.zenreren.puzzle.game;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import ch.zenreren.puzzle.data.StaticDataCreator;
import ch.zenreren.puzzle.data.Statistic;
import ch.zenreren.puzzle.data.StatisticType;
import ch.zenreren.puzzle.services.FirebaseService;
import ch.zenreren.puzzle.services.GameService;
import ch.zenreren.puzzle.services.PlayGamesService;

import dagger.Lazy;

/**
 * Tracks moves, points and play time for one table; time counts up only while mStartTime is set.
 */
public class TableStatistic {
    protected final String LOG_NAME = "TableStatistic";
    protected final MutableLiveData<Long> mHighScore = new MutableLiveData<>();
    protected final MutableLiveData<Integer> mPoints = new MutableLiveData<>();
    /**
     * Starts true; load and loadHighScore set it to false for the custom table.
     */
    protected final MutableLiveData<Boolean> mShowHighScore = new MutableLiveData<>(true);
    protected Lazy<FirebaseService> mFirebaseService;
    protected Lazy<GameService> mGameService;
    protected Lazy<PlayGamesService> mPlayGamesService;
    protected int mTableId;
    protected int mMoves = 0;
    /**
     * Milliseconds banked from finished spans, not counting a running one.
     */
    protected long mTime = 0;
    /**
     * Wall-clock millis when the running span began, or null while the clock is stopped.
     */
    protected Long mStartTime = null;

    public TableStatistic() {
        mPoints.setValue(0);
        mHighScore.setValue(0L);
    }

    /**
     * Zeroes moves, time and points and stops the clock, then stores the cleared values; the high
     * score is kept.
     */
    public synchronized void clear() {
        mMoves = 0;
        mTime = 0;

        mPoints.setValue(0);
        mStartTime = null;

        mGameService.get().updateStatistic(this);
        Log.d(LOG_NAME, "Cleared");
    }

    public synchronized LiveData<Long> getHighScore() {
        return mHighScore;
    }

    public synchronized int getMoves() {
        return mMoves;
    }

    public synchronized LiveData<Integer> getPoints() {
        return mPoints;
    }

    public LiveData<Boolean> getShowHighScore() {
        return mShowHighScore;
    }

    public int getTableId() {
        return mTableId;
    }

    public synchronized long getTimeMillis() {
        // Adds the running span without banking it, e.g. 5000 banked plus a span started 2000 ms
        // ago gives 7000.
        return mTime + (mStartTime == null ? 0 : System.currentTimeMillis() - mStartTime);
    }
    /**
     * GAMES always reports 1; a type the switch does not cover logs a warning and yields 0.
     */
    public long getValue(StatisticType type){
        synchronized (this){
            switch (type){
                case MOVES: return getMoves();
                case POINTS: return getPoints().getValue();
                case TIME: return getTimeMillis();
                case GAMES:{
                    Log.w(LOG_NAME, "Number of games are currently not managed by " + TableStatistic.class.getName());
                    return 1;
                }
            }
            Log.w(LOG_NAME, String.format("Statistic type %s is unknown by %s", type.toString(), TableStatistic.class.getName()));
            return 0;
        }
    }

    public synchronized void increaseMoves() {
        increaseMoves(0);
    }

    /**
     * The firstMove check must run before start(), which sets mStartTime. "level_start" is logged
     * whenever a move starts a stopped clock, which includes the first move after stop or clear.
     */
    public synchronized void increaseMoves(int points) {
        boolean firstMove = mStartTime == null;

        start();
        mMoves++;
        mPoints.setValue(mPoints.getValue() + points);

        if (firstMove){
            Bundle params = new Bundle();
            params.putLong("level", mTableId);
            mFirebaseService.get().logEvent("level_start", params);
        }

        // Banks the time since the last move or start and restarts the span at now, e.g. a span
        // started at 10000 and a move at 13000 adds 3000 to mTime.
        long lastStart = mStartTime;
        mStartTime = System.currentTimeMillis();
        mTime += mStartTime - lastStart;

        mGameService.get().updateStatistic(this);
        Log.d(LOG_NAME, String.format("Moves increased (Moves: %d, Time (ms): %d, Points: %d)", mMoves, mTime, mPoints.getValue()));
    }

    public synchronized boolean isStarted() {
        return mStartTime != null;
    }

    /**
     * Sets the table id before the fetch so the callback can recognise stale results.
     */
    public void load(int tableId, Runnable success) {
        synchronized (this) {
            mTableId = tableId;
        }
        mShowHighScore.setValue(tableId != StaticDataCreator.CUSTOM_TABLE_ID);
        // The callback may run later, after mTableId has changed again; it is then dropped.
        mGameService.get().loadStatistic(tableId, statistic -> {
            synchronized (this) {
                if (mTableId != tableId) return;
                // No stored statistic means a fresh table: the values are cleared and stored, and
                // success is not run.
                if (statistic == null) {
                    clear();
                    return;
                }
                mMoves = statistic.moves;
                mTime = statistic.time;

                mPoints.setValue(statistic.points);
                mHighScore.setValue(statistic.highScore);

                Log.d(LOG_NAME, String.format("Statistic loaded (Moves: %d, Time (ms): %d, Points: %d, High score: %d)", mMoves, mTime, mPoints.getValue(), mHighScore.getValue()));
            }
            if (success != null)
                success.run();
        });
    }

    /**
     * Unlike load, takes only the high score from storage; moves, points and time are untouched
     * unless nothing is stored.
     */
    public void loadHighScore(int tableId, Runnable success) {
        synchronized (this) {
            mTableId = tableId;
        }
        mShowHighScore.setValue(tableId != StaticDataCreator.CUSTOM_TABLE_ID);

        // The custom table has no stored high score: it shows 0, nothing is fetched, and success
        // is not run.
        if (tableId == StaticDataCreator.CUSTOM_TABLE_ID) {
            mHighScore.setValue(0L);
        } else
            mGameService.get().loadStatistic(tableId, statistic -> {
                synchronized (this) {
                    if (mTableId != tableId) return;
                    if (statistic == null) {
                        clear();
                        return;
                    }
                    mHighScore.setValue(statistic.highScore);
                    Log.d(LOG_NAME, String.format("Statistic loaded high score: %d", mHighScore.getValue()));
                }
                if (success != null)
                    success.run();
            });
    }

    public synchronized void reset() {
        clear();
    }

    public void setHighScore(long highScore) {
        mHighScore.setValue(highScore);
    }

    /**
     * Only opens a span; nothing is stored until the next move, stop or clear.
     */
    public synchronized void start() {
        if(mStartTime == null) {
            mStartTime = System.currentTimeMillis();
            Log.d(LOG_NAME, "Time started");
        }
    }

    /**
     * Banks the running span and stores the result; calling it while the clock is stopped does
     * nothing.
     */
    public synchronized void stop() {
        if (mStartTime != null) {
            mTime += System.currentTimeMillis() - mStartTime;
            mStartTime = null;

            mGameService.get().updateStatistic(this);
            Log.d(LOG_NAME, String.format("Time stopped (Moves: %d, Time (ms): %d, Points: %d)", mMoves, mTime, mPoints.getValue()));
        }
    }
}
