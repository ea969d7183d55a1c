/*
 * Groups a table with its game, that game's pieces, and the table's pieces paired with their
 * probabilities.
 */
package ch.zenreren.blockbase.data;

import java.util.List;

public class TableRelation {

    public Table table;

    public Game game;

    public List<GamePiece> gamePieces;

    public List<TablePieceRelation> tablePieces;

    public static class TablePieceRelation
    {
        public Piece piece;

        public int probability;
    }
}
