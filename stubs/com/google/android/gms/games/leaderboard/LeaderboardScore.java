// Stand-in for Google Play Games Services' LeaderboardScore: not served by any registry here. The
// stand-in leaderboards client never loads one; it is the type the callers read the raw score of.
package com.google.android.gms.games.leaderboard;

public interface LeaderboardScore {
    long getRawScore();
}
