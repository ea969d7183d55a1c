/*
 * Contract for game services that store per-table statistics and high scores. loadStatistic
 * returns its result through a callback rather than a return value. getHighScoreType names the
 * statistic that isNewHighScore and updateHighScore compare.
 */
package ch.zenreren.puzzle.services;

import ch.zenreren.puzzle.data.Statistic;
import ch.zenreren.puzzle.data.StatisticType;
import ch.zenreren.puzzle.game.TableStatistic;
import ch.zenreren.puzzle.util.ResultCallback;

public interface IGameService {

    void clearStatistic(TableStatistic tableStatistic);

    StatisticType getHighScoreType();

    boolean isNewHighScore(TableStatistic tableStatistic);

            void loadStatistic(int tableId, ResultCallback<Statistic> onCompleteCallback);

            void updateHighScore(TableStatistic tableStatistic);

            void updateStatistic(TableStatistic tableStatistic);

            }
