/*
 * Supplies the base repository with this app's raw resource ids for the achievement and
 * leaderboard JSON.
 */
package ch.zenreren.hexpuzzle.data;

import ch.zenreren.hexpuzzle.R;

public class PlayGamesRepository extends ch.zenreren.puzzle.data.PlayGamesRepository {
    @Override
    protected int getAchievementJsonResourceId() {
        return R.raw.achievements;
    }

    @Override
    protected int getLeaderboardJsonResourceId() {
        return R.raw.leaderboards;
    }

}
