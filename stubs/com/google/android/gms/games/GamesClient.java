// Stand-in for Google Play Games Services' games client: not served by any registry here. There
// are no popups, so the popup settings are accepted and completed at once.
package com.google.android.gms.games;

import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GamesClient {
    GamesClient() {
    }

    public Task<Void> setGravityForPopups(int gravity) {
        return Tasks.forResult(null);
    }

    public Task<Void> setViewForPopups(View gamesContentView) {
        return Tasks.forResult(null);
    }
}
