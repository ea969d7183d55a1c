// Stand-in for Google Play Games Services' leaderboards client: not served by any registry here,
// and the real one keeps the scores on a Google project's servers. Submitting only writes a log
// line, so a load finds no score of the player; the leaderboard screens are intents the calling
// activity can start, which no installed app answers.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class LeaderboardsClient {
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.stub.SHOW_LEADERBOARD";
    public static final String ACTION_SHOW_ALL_LEADERBOARDS = "com.google.android.gms.games.stub.SHOW_ALL_LEADERBOARDS";
    public static final String EXTRA_LEADERBOARD_ID = "com.google.android.gms.games.stub.LEADERBOARD_ID";

    private static final String LOG_NAME = "LeaderboardsClient";

    LeaderboardsClient() {
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        return Tasks.forResult(new Intent(ACTION_SHOW_ALL_LEADERBOARDS));
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId));
    }

    /** Completes with no score: nothing submitted is kept. */
    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(
            String leaderboardId, int span, int leaderboardCollection) {
        return Tasks.forResult(new AnnotatedData<>(null));
    }

    public void submitScore(String leaderboardId, long score) {
        Log.i(LOG_NAME, "submitScore " + leaderboardId + ": " + score);
    }
}
