/*
 * Declares reads and writes for pieces and for the tablepiece rows that link pieces to table ids.
 */
package ch.zenreren.blockbase.data;

import java.util.List;

public interface PieceDao {
    List<Piece> loadAll();

    Piece loadById(int pieceId);

    List<TablePiece> loadTablePieces(int tableId);

    List<Piece> loadByTableId(int tableId);

    void insert(Piece... pieces);

    void insert(TablePiece... pieces);

    void delete(Piece piece);

    void deleteAll();

    void deleteRelations();

    void deleteRelations(int tableId);
}
