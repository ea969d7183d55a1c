/*
 * Gson data holder for one leaderboard definition, read from JSON like Achievement but without a
 * target value.
 */
package ch.zenreren.puzzle.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;

public class Leaderboard {
    @JsonAdapter(StatisticTypeConverter.class)
    @Keep
    private StatisticType type;

    @Keep
    private int tableId;

    @Keep
    private String playId;

    /**
     * Stays false when the JSON entry omits this key.
     */
    @Keep
    private boolean isIncremental = false;

    public String getPlayId() {
        return playId;
    }

    public int getTableId() {
        return tableId;
    }

    public StatisticType getType() {
        return type;
    }

    public boolean isIncremental() {
        return isIncremental;
    }
}
