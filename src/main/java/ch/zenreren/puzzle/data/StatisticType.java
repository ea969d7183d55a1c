/*
 * Defines four statistic kinds, each with a fixed numeric ID. fromId maps an ID back by a linear
 * scan and returns null for any ID that no constant has.
 */
package ch.zenreren.puzzle.data;

public enum StatisticType {
    TIME(1),
    MOVES(2),
    GAMES(3),
    POINTS(4);
    public final int ID;

    StatisticType(int id) {
        ID = id;
    }

    public static StatisticType fromId(int id){
        for (StatisticType type: StatisticType.values()) {
            if(id == type.ID){
                return type;
            }
        }
        return null;
    }
}
