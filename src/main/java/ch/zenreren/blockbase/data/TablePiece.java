/*
 * Plain row holder linking a piece to a table, with a probability.
 */
package ch.zenreren.blockbase.data;

public class TablePiece {

    protected int tablePieceId;

    public int tableId;
    public int pieceId;
    public int probability;
}
