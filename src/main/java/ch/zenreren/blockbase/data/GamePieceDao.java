/*
 * Access to gamepiece rows, which list a game's pieces by slot index: load, insert and delete.
 */
package ch.zenreren.blockbase.data;

import java.util.Collection;
import java.util.List;

public interface GamePieceDao {
    List<GamePiece> loadByTableId(int tableId);

    void insert(GamePiece... gamePieces);

    void insert(Collection<GamePiece> gamePieces);

    void deleteNonexistentPieces();

    void deleteAllFromGame(int tableId);

    void deleteAll();
}
