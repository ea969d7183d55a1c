/*
 * Gson data holder for one achievement definition, filled by reflection from JSON and offering no
 * setters; the type field is read through StatisticTypeConverter.
 */
package ch.zenreren.puzzle.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;

public class Achievement {

    @JsonAdapter(StatisticTypeConverter.class)
    @Keep
    private StatisticType type;

    /**
     * Keep stops code shrinking from renaming or removing fields whose names must match the JSON
     * keys.
     */
    @Keep
    private int tableId;

    @Keep
    private int value;

    @Keep
    private String playId;

    @Keep
    private boolean isIncremental;

    public String getPlayId() {
        return playId;
    }

    public int getTableId() {
        return tableId;
    }

    public StatisticType getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public boolean isIncremental() {
        return isIncremental;
    }
}
