/*
 * Access to saved game rows keyed by table id, including orphan removal.
 */
package ch.zenreren.blockbase.data;

public interface GameDao {
    Game loadById(int id);

    void insert(Game... games);

    void delete(int id);

    void deleteFromNonexistentTable();
}
