/*
 * A row of the statistic table, holding time, moves, points and high score for one table id.
 */
package ch.zenreren.puzzle.data;

public class Statistic {
    public int statisticId;
    public int tableId;
    public long time;
    public int moves;
    public int points;
    public long highScore;
}
