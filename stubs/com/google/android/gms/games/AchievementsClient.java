// Stand-in for Google Play Games Services' achievements client: not served by any registry here.
// Unlocking and incrementing only write a log line; the achievements screen is an intent the
// calling activity can start, which no installed app answers.
package com.google.android.gms.games;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AchievementsClient {
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.stub.SHOW_ACHIEVEMENTS";

    private static final String LOG_NAME = "AchievementsClient";

    AchievementsClient() {
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent(ACTION_SHOW_ACHIEVEMENTS));
    }

    public void increment(String id, int numSteps) {
        Log.i(LOG_NAME, "increment " + id + " by " + numSteps);
    }

    public void unlock(String id) {
        Log.i(LOG_NAME, "unlock " + id);
    }
}
