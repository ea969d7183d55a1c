package ch.zenreren.puzzle.data;

/**
 * Room DAO over the statistic table, keyed by table id; the two high-score updates write only when
 * the new score beats the stored one.
 */
public interface StatisticDao {
    void insert(Statistic... statistics);

    Statistic loadByTableId(int tableId);

    void update(int tableId, int moves, long timeMillis, int points);

    void update(int tableId, int moves, long timeMillis, int points, int highScore);

    void updateHighScoreLessBetter(int tableId, long highScore);

    void updateHighScoreMoreBetter(int tableId, long highScore);
}
