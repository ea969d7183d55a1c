/*
 * Holds one puzzle piece as an id, a width and height, and a cell grid indexed column first. It is
 * built either from given values or by unpacking a data-layer piece whose cells are stored row by
 * row in a flat array. Equality and hash code use only the id, so two pieces with the same id
 * compare equal even if their grids differ.
 */
package ch.zenreren.blockbase.viewmodel;

import java.util.Objects;

public class Piece {

    private final int mPieceId;
    private final int mWidth;
    private final int mHeight;

    // field is addressed as field[x][y]
    private final byte[][] mField;

    public Piece(int pieceId, int width, int height, byte[][] field) {
        mPieceId = pieceId;
        mWidth = width;
        mHeight = height;
        mField = field;
    }

    public Piece(ch.zenreren.blockbase.data.Piece dataPiece) {
        mPieceId = dataPiece.pieceId;
        mWidth = dataPiece.width;
        mHeight = dataPiece.height;
        mField = new byte[mWidth][mHeight];

        for (int y = 0; y < mHeight; y++) {
            for (int x = 0; x < mWidth; x++) {
                // Row-major unpacking: with width 3, flat index 4 gives x = 1, y = 1, because 1 +
                // 1 * 3 = 4.
                mField[x][y] = dataPiece.field[x + y * mWidth];
            }
        }
    }

    @Override
    public Piece clone() {
        // The copy shares the same mField array, so only the reference differs;
        // PieceOptionsModel.removePiece relies on that difference through ==.
        return new Piece(mPieceId, mWidth, mHeight, mField);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Piece piece = (Piece) o;
        return mPieceId == piece.mPieceId;
    }

    public byte[][] getField() {
        return mField;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getPieceId() {
        return mPieceId;
    }

    public int getWidth() {
        return mWidth;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mPieceId);
    }
}
