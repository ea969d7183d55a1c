/*
 * Plain row holder for a piece, including a nullable byte-array field.
 */
package ch.zenreren.blockbase.data;

public class Piece {

    public int pieceId;

    public int height;
    public int width;
    public byte[] field;
}
