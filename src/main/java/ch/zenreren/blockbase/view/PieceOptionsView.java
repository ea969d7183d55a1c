/*
 * Shows one piece option as a grid view with a piece view drawn on top; both children and the
 * coordinate transformer come from injection. Sizing starts with the grid: the grid view is
 * measured against the parent's specs, and its measured size becomes both this view's size and the
 * transformer's view size. The piece view is then measured and laid out inside an inset of twice
 * the transformer's border width.
 */
package ch.zenreren.blockbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.dependency.OptionCoordinateTransformer;
import ch.zenreren.blockbase.viewmodel.Piece;
import ch.zenreren.puzzle.transform.CoordinateTransformer;

public class PieceOptionsView extends Hilt_PieceOptionsView {
    @OptionCoordinateTransformer
    protected CoordinateTransformer mCoordinateTransformerHilt;
    /**
     * Copies whatever mCoordinateTransformerHilt holds when this class's field initializers run,
     * which is after the superclass constructor has returned; the final copy does not follow later
     * writes to that field.
     */
    protected final CoordinateTransformer mCoordinateTransformer = mCoordinateTransformerHilt;
    protected GridView mGridView;
    protected PieceView mPieceView;

    public PieceOptionsView(Context context) {
        super(context);
        init(context);
    }

    public PieceOptionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PieceOptionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public Piece getPiece() {
        return mPieceView.getPiece();
    }

    public PieceView getPieceView() {
        return mPieceView;
    }

    protected void init(Context context) {
        setLayerType(LAYER_TYPE_HARDWARE, null);
        // Runs right after the superclass constructor, so mGridView, mPieceView and the
        // transformer must already be set. The two children are added grid first, so the piece
        // view is drawn over the grid.
        mCoordinateTransformer.resizeTable(1, 1);
        mGridView.setCoordinateTransformer(mCoordinateTransformer);

        addView(mGridView);
        addView(mPieceView);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int desiredWidth = right - left;
        int desiredHeight = bottom - top;
        resizeTransformer(desiredWidth, desiredHeight);
        mGridView.layout(0, 0, desiredWidth, desiredHeight);
        int pieceBorder = (int)(mCoordinateTransformer.getBorderWidth() * 2);
        mPieceView.layout(pieceBorder, pieceBorder,
                desiredWidth - pieceBorder, desiredHeight - pieceBorder);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mGridView.measure(widthMeasureSpec, heightMeasureSpec);
        // The grid's measured sizes become this view's size, and the piece view is measured with
        // them in the modes of the parent's specs.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(mGridView.getMeasuredWidth(), MeasureSpec.getMode(widthMeasureSpec));
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(mGridView.getMeasuredHeight(), MeasureSpec.getMode(heightMeasureSpec));
        resizeTransformer(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        mPieceView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    protected void resizeTransformer(int newWidth, int newHeight) {
        // The border is the smaller side times a permille resource: a 300 by 200 view at 50 per
        // mille gets a border of 10.
        float border = (float)Math.min(newWidth, newHeight) * getResources().getInteger(R.integer.piece_options_border_width_permill) / 1000.0f;
        mCoordinateTransformer.resizeView(newWidth, newHeight, border);
    }

    public void setMaxGridSize(int width, int height) {
        mPieceView.setMaxGridSize(width, height);
    }

    public void setPiece(Piece piece) {
        mPieceView.setPiece(piece);
    }
}
