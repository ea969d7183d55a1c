/*
 * Builds the seed rows for the statistics table: one zeroed Statistic per table id, which
 * StatisticDatabase inserts wherever a row is missing.
 */
package ch.zenreren.puzzle.data;

import java.util.ArrayList;
import java.util.Collection;

public abstract class StaticDataCreator {

    public static final int CUSTOM_TABLE_ID = 0;
    /**
     * Table ids -1 through 5 give seven seed rows; the challenge table is -1 and the custom table
     * is 0.
     */
    public static final int CHALLENGE_TABLE_ID = -1;

    public Collection<Statistic> getStatistics() {
        ArrayList<Statistic> list = new ArrayList<>();
        // one empty statistic per table id, from the challenge table up to 5
        for (int currentTableId = CHALLENGE_TABLE_ID; currentTableId <= 5; ++currentTableId) {
            final int id = currentTableId;
            list.add(new Statistic() {
                {
                    tableId = id;
                    time = 0;
                    moves = 0;
                    points = 0;
                    highScore = 0;
                }
            });
        }
        return list;
    }

}
