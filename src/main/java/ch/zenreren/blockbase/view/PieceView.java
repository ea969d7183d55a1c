/*
 * Abstract base that shows a piece as one BlockBackground child per filled cell and places those
 * children through a coordinate transformer. setPiece rebuilds the children from the piece's
 * field. onLayout asks the subclass to refresh its grid size, then positions every block centred
 * in the transformer's view. drawDragShadow runs the same placement routine but paints the blocks
 * onto a canvas instead, so layout and drawing share one computation of block bounds.
 */
package ch.zenreren.blockbase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.dependency.OptionCoordinateTransformer;
import ch.zenreren.blockbase.viewmodel.Piece;
import ch.zenreren.puzzle.transform.CoordinateTransformer;
import ch.zenreren.puzzle.view.ViewHelper;

import javax.inject.Provider;

public abstract class PieceView extends FrameLayout {
    public static final String LOG_NAME = PieceView.class.getName();

    @OptionCoordinateTransformer
    protected CoordinateTransformer mCoordinateTransformer;
    protected Piece mPiece;
    protected int mGridWidth, mGridHeight;
    Provider<BlockBackground> mBlockCreator;

    public PieceView(Context context) {
        super(context);
        init(context);
    }

    public PieceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PieceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Does nothing without children or a piece. Each block's cell centre is shifted by the offset
     * that centres the blocks' bounding box in the destination size. The block then gets a
     * rectangle one grid step wide and high around that centre, truncated to ints. Every child
     * must be a BlockBackground.
     */
    private void drawBlocks(float destWidth, float destHeight, CoordinateTransformer coordinateTransformer, DrawBlock block) {
        int childCount = getChildCount();
        if(childCount > 0 && mPiece != null) {
            PointF offset = getOffset(destWidth, destHeight, coordinateTransformer);
            Log.d(LOG_NAME, String.format("Layouting %d blocks in piece view", childCount));
            for (int i = 0; i < childCount; i++) {
                BlockBackground child = (BlockBackground) getChildAt(i);
                float centerX = coordinateTransformer.transformX(child.getColumn(), child.getRow()) + offset.x;
                float centerY = coordinateTransformer.transformY(child.getColumn(), child.getRow()) + offset.y;
                block.draw(child, (int) (centerX - coordinateTransformer.getGridX() / 2.0f),
                        (int) (centerY - coordinateTransformer.getGridY() / 2.0f),
                        (int) (centerX + coordinateTransformer.getGridX() / 2.0f),
                        (int) (centerY + coordinateTransformer.getGridY() / 2.0f));
            }
        }
    }

    protected void drawDragShadow(Canvas canvas, CoordinateTransformer coordinateTransformer) {
        if(mPiece == null) {
            return;
        }
        // A new anti-aliased paint in the drag shadow colour is built on each call, and the blocks
        // are centred in the canvas's full size rather than in the transformer's view size.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorBlockDragShadow));

        drawBlocks(canvas.getWidth(), canvas.getHeight(), coordinateTransformer,
                (block, left, top, right, bottom) -> block.drawBlock(canvas, left, top, right, bottom, paint));
    }

    public PointF getOffset(float tableWidth, float tableHeight, CoordinateTransformer coordinateTransformer) {
        RectF viewPort = getViewPort(coordinateTransformer);
        PointF offset = new PointF();
        // A 300 by 200 destination and a viewport from (40, 20) to (140, 80) give a viewport
        // centre of (90, 50), so the offset (60, 50) moves that centre to (150, 100).
        offset.x = tableWidth / 2.0f - (viewPort.left + viewPort.width() / 2.0f);
        offset.y = tableHeight / 2.0f - (viewPort.top + viewPort.height() / 2.0f);
        return offset;
    }

    public Piece getPiece() {
        return mPiece;
    }

    public RectF getViewPort(CoordinateTransformer coordinateTransformer) {
        int childCount = getChildCount();
        // The box starts with left and top at infinity and right and bottom at zero, so with no
        // children it keeps those values, and right and bottom never drop below zero.
        RectF viewPort = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, 0.0f, 0.0f);
        for (int i = 0; i < childCount; i++) {
            BlockBackground child = (BlockBackground) getChildAt(i);
            float centerX = coordinateTransformer.transformX(child.getColumn(), child.getRow());
            float centerY = coordinateTransformer.transformY(child.getColumn(), child.getRow());
            viewPort.left = Math.min(viewPort.left, centerX - coordinateTransformer.getGridX() / 2.0f);
            viewPort.right = Math.max(viewPort.right, centerX + coordinateTransformer.getGridX() / 2.0f);
            viewPort.top = Math.min(viewPort.top, centerY - coordinateTransformer.getGridY() / 2.0f);
            viewPort.bottom = Math.max(viewPort.bottom, centerY + coordinateTransformer.getGridY() / 2.0f);
        }

        return viewPort;
    }

    protected void init(Context context) {
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Called on every layout that has a piece, just before the blocks are placed with
     * mCoordinateTransformer.
     */
    abstract protected void refreshGridSize();

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if(mPiece == null) {
            return;
        }
        refreshGridSize();

        // Blocks are centred in the transformer's view size, not in this view's own bounds.
        drawBlocks(mCoordinateTransformer.getViewWidth(), mCoordinateTransformer.getViewHeight(),
                mCoordinateTransformer, View::layout);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.v("PieceView", this + " measured [" + getMeasuredWidth() + ", " + getMeasuredHeight() + "]");
        if(getChildCount() > 0) {
            Log.v("PieceView", this + " measured block [" + getChildAt(0).getMeasuredWidth() + ", " + getChildAt(0).getMeasuredHeight() + "]");
        }
    }

    public void setMaxGridSize(int width, int height) {
        // Only stores the size and requests a new layout; nothing in this class reads these
        // values.
        mGridWidth = width;
        mGridHeight = height;
        ViewHelper.relayout(this);
    }

    public void setPiece(Piece piece) {
        // Passing the same instance returns at once and keeps the existing children. A different
        // piece, even one with the same cells, rebuilds all of them, and null leaves the view
        // empty.
        if(mPiece == piece) {
            return;
        }
        mPiece = piece;
        removeAllViews();
        if(piece == null) {
            return;
        }
        Log.d(LOG_NAME, String.format("Adding %d blocks to piece", piece.getWidth() * piece.getHeight()));
        // The first index of getField() runs over the width as columns, the second over the height
        // as rows. Only cells above zero get a block, so the logged count is all cells, not the
        // blocks added.
        for (int i = 0; i < piece.getWidth(); i++) {
            for (int j = 0; j < piece.getHeight(); j++) {
                if(piece.getField()[i][j] > 0) {
                    BlockBackground view = mBlockCreator.get();
                    view.setColumn(i);
                    view.setRow(j);
                    view.setSet(true);
                    addView(view);
                }
            }
        }
        ViewHelper.relayout(this);
    }

    protected interface DrawBlock {
        void draw(BlockBackground block, int left, int top, int right, int bottom);
    }
}
