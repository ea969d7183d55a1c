// Stand-in for Google Play Games Services' LeaderboardVariant constants: not served by any
// registry here. The values are those of the public Play Games API.
package com.google.android.gms.games.leaderboard;

public interface LeaderboardVariant {
    int TIME_SPAN_ALL_TIME = 2;
    int COLLECTION_PUBLIC = 0;
}
