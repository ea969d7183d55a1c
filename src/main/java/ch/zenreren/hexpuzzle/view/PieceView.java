/*
 * Displays a single piece; refreshGridSize fits the coordinate transformer to the piece's cell
 * dimensions and passes a horizontal offset that centres it.
 */
package ch.zenreren.hexpuzzle.view;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The PieceView displays a single piece.
 */
@AndroidEntryPoint
public class PieceView extends Hilt_PieceView {

    public PieceView(Context context) {
        super(context);
    }

    public PieceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void refreshGridSize() {
        // Leftover width when the piece spans mPiece.getWidth() of mGridWidth + 0.5 cell widths.
        // For example, width 300, piece 2 and grid 3 give 128.6, and half of that, 64.3, becomes
        // the left offset.
        float leftPadding = (getWidth() * (1 - ((float) mPiece.getWidth() / (mGridWidth + 0.5f))));

        mCoordinateTransformer.resizeTable(mPiece.getWidth(), mPiece.getHeight());
        mCoordinateTransformer.resizeView(getWidth(), getHeight(), leftPadding / 2);
    }
}
