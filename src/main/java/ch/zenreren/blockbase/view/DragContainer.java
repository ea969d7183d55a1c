/*
 * A container view that lets the user drag a piece out of a PieceOptionsView and either drop it or
 * cancel the drag. onTouch runs the drag. On ACTION_DOWN it adds a DragShadow sized to the piece's
 * viewport and hides the original piece. On each move, placeDragShadow asks the optional
 * PieceDragListener for a board preview, or else moves the shadow so it stays beside the finger.
 * On release it reports the placement, then removes the shadow and shows the piece again. The last
 * previewed coordinate is kept in mPreviousPieceCoordinate between calls, and init requires the
 * context to be a GameActivity.
 */
package ch.zenreren.blockbase.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import javax.inject.Inject;

import ch.zenreren.blockbase.dependency.GameCoordinateTransformer;
import ch.zenreren.blockbase.dependency.OptionCoordinateTransformer;
import ch.zenreren.blockbase.viewmodel.GameViewModel;
import ch.zenreren.blockbase.viewmodel.Piece;
import ch.zenreren.puzzle.game.Point;
import ch.zenreren.puzzle.transform.CoordinateTransformer;
import ch.zenreren.puzzle.viewmodel.GameState;

public class DragContainer extends Hilt_DragContainer implements View.OnTouchListener {

    /**
     * Read in onTouch to refuse drags once the game state's value is greater than STARTED's.
     */
    protected GameViewModel mGameViewModel;
    protected DragShadow mDragShadow;
    /**
     * Optional; while null, the shadow only follows the finger, and nothing is previewed or
     * placed.
     */
    protected PieceDragListener mDragListener;
    /**
     * Grid coordinate returned by the last onPreview, or null; passed back to the listener on the
     * next preview and on placement, and cleared at each ACTION_DOWN.
     */
    protected Point mPreviousPieceCoordinate;

    public DragContainer(Context context) {
        super(context);
        init(context);
    }

    public DragContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Returns the screen position of the shadow's top-left corner for a raw touch point, offset so
     * the finger does not cover the shadow. Example in portrait with a 200x100 viewport, a piece
     * view 80 high and a touch at (500, 900): x = 500 - 100 = 400, y = 900 - (100 + 40) = 760.
     */
    protected PointF getViewLocationOnScreen(PieceView view, float touchX, float touchY) {
        PointF position = new PointF();

        position.x = touchX;
        position.y = touchY;

        // Portrait centres the shadow horizontally above the finger; any other orientation centres
        // it vertically to the finger's left.
        if (getContext().getResources().getConfiguration().orientation ==
                Configuration.ORIENTATION_PORTRAIT) {
            position.x -= mDragShadow.getViewPort().width() / 2;
            position.y -= mDragShadow.getViewPort().height() + view.getHeight() / 2.0f;
        } else {
            position.x -= mDragShadow.getViewPort().width() + view.getWidth() / 2.0f;
            position.y -= mDragShadow.getViewPort().height() / 2;
        }

        return position;
    }

    /**
     * Adds the shadow's zero-coordinate offset to its corner, giving the screen point the listener
     * receives. With the corner (400, 760) and an offset of (10, 5), the result is (410, 765).
     */
    protected PointF getZeroCoordinateOnScreen(PieceView view, float touchX, float touchY) {
        PointF position = getViewLocationOnScreen(view, touchX, touchY);
        PointF zeroCoordinate = mDragShadow.getZeroCoordinate();

        position.x += zeroCoordinate.x;
        position.y += zeroCoordinate.y;

        return position;
    }

    /**
     * The cast throws ClassCastException for any context that is not a GameActivity; the one
     * DragShadow made here is reused for every drag.
     */
    protected void init(Context context) {
        mGameViewModel = ((GameActivity) context).getViewModel();
        mDragShadow = new DragShadow(context);
        setLayerType(LAYER_TYPE_HARDWARE, null);
    }

    /**
     * Returns false, leaving the event unconsumed, for views other than PieceOptionsView, while
     * the game is past STARTED, or when the option holds no piece.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof PieceOptionsView)) {
            return false;
        }

        if (mGameViewModel == null || mGameViewModel.getGameState().getValue().getValue() > GameState.STARTED.getValue()) {
            return false;
        }

        PieceView pieceView = ((PieceOptionsView) v).getPieceView();

        if (pieceView.getPiece() == null) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new drag must not report the previous drag's preview coordinate.
                mPreviousPieceCoordinate = null;

                mDragShadow.setPiece(pieceView);
                // Removing first keeps addView from failing when the shadow is still a child from
                // an earlier drag.
                removeView(mDragShadow);
                // The viewport comes from setPiece, so setPiece has to run before this line.
                addView(mDragShadow, (int) mDragShadow.getViewPort().width(), (int) mDragShadow.getViewPort().height());
                // The original is hidden rather than removed; ACTION_UP and ACTION_CANCEL make it
                // visible again.
                pieceView.setAlpha(0f);
                // fall through: position the shadow right away

            case MotionEvent.ACTION_MOVE:
                // Raw values are screen coordinates, the same space as getLocationOnScreen in
                // placeDragShadow.
                placeDragShadow(pieceView, event.getRawX(), event.getRawY());
                break;

            case MotionEvent.ACTION_UP:
                if (mDragListener != null) {
                    PointF position = getZeroCoordinateOnScreen(pieceView, event.getRawX(), event.getRawY());
                    // Placement uses the release point and the last previewed coordinate; the case
                    // then falls through to the cleanup below.
                    mDragListener.onPlacePiece(pieceView.getPiece(), position, mPreviousPieceCoordinate);
                }
                // fall through: clean up the drag state

            case MotionEvent.ACTION_CANCEL:
                if (mDragListener != null) {
                    mDragListener.onResetPreview();
                }

                // Removes every child of the container, not just the shadow.
                removeAllViews();
                pieceView.setAlpha(1.0f);
                break;
        }
        // Consuming every accepted event, ACTION_DOWN included, is what keeps the later MOVE and
        // UP events arriving for this drag.
        return true;
    }

    /**
     * A non-null coordinate from onPreview hides the shadow. Otherwise the shadow's screen corner
     * is turned into container coordinates. Example: with the container at screen (0, 200) and the
     * corner at (400, 760), the shadow goes to (400, 560).
     */
    protected void placeDragShadow(PieceView pieceView, float touchX, float touchY) {
        Point pieceCoordinate = null;

        if (mDragListener != null) {
            PointF position = getZeroCoordinateOnScreen(pieceView, touchX, touchY);
            pieceCoordinate = mDragListener.onPreview(pieceView.getPiece(), position, mPreviousPieceCoordinate);
        }

        if (pieceCoordinate != null) {
            mDragShadow.setAlpha(0f);
        } else {
            int locationOnScreen[] = new int[2];
            getLocationOnScreen(locationOnScreen);

            PointF position = getViewLocationOnScreen(pieceView, touchX, touchY);

            mDragShadow.setX(position.x - locationOnScreen[0]);
            mDragShadow.setY(position.y - locationOnScreen[1]);
            mDragShadow.setAlpha(1f);
        }

        // Stored even when null, so the next preview and ACTION_UP see whether a preview is
        // active.
        mPreviousPieceCoordinate = pieceCoordinate;
    }

    public void setDragListener(PieceDragListener dragListener) {
        mDragListener = dragListener;
    }

    /**
     * Draws the dragged piece using the option transformer, resized to the piece and scaled to the
     * game transformer's grid.
     */
    public class DragShadow extends Hilt_DragContainer_DragShadow {

        /**
         * Configured per piece by setPiece; getZeroCoordinate and onDraw also use it.
         */
        @Inject
        @OptionCoordinateTransformer
        protected CoordinateTransformer mCoordinateTransformer;

        /**
         * Read only for its grid values in setPiece.
         */
        @Inject
        @GameCoordinateTransformer
        protected CoordinateTransformer mGameCoordinateTransformer;

        protected PieceView mPieceView;
        /**
         * Null until the first setPiece; getViewPort and getZeroCoordinate rely on it.
         */
        protected RectF mViewPort;

        public DragShadow(Context context) {
            super(context);
        }

        public RectF getViewPort() {
            return mViewPort;
        }

        /**
         * Returns the position of the piece's zero coordinate relative to the top left corner of
         * the view port.
         *
         * @return the offset of the zero coordinate.
         */
        public PointF getZeroCoordinate() {
            // Starts from the negated viewport origin, then adds where grid cell (0, 0) maps.
            // Example: with left -10, top -20 and a mapping of (15, 15), the result is (25, 35).
            PointF zeroCoordinate = new PointF(-mViewPort.left, -mViewPort.top);

            zeroCoordinate.x += mCoordinateTransformer.transformX(0, 0);
            zeroCoordinate.y += mCoordinateTransformer.transformY(0, 0);

            return zeroCoordinate;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Skips drawing before a piece is set or before injection has filled the transformer.
            if (mPieceView != null && mCoordinateTransformer != null) {
                mPieceView.drawDragShadow(canvas, mCoordinateTransformer);
            }
        }

        /**
         * The order matters: view size, table size and grid scale must all be set before the
         * viewport is computed from the transformer.
         */
        public void setPiece(PieceView pieceView) {
            mPieceView = pieceView;

            mCoordinateTransformer.resizeView(mPieceView.getWidth(), mPieceView.getHeight());
            mCoordinateTransformer.resizeTable(mPieceView.getPiece().getWidth(), mPieceView.getPiece().getHeight());
            mCoordinateTransformer.scaleGrid(mGameCoordinateTransformer.getGridX(), mGameCoordinateTransformer.getGridY());
            mViewPort = mPieceView.getViewPort(mCoordinateTransformer);
        }
    }

    /**
     * Both position arguments are screen points of the piece's zero coordinate; a null from
     * onPreview makes the container show its own shadow.
     */
    public interface PieceDragListener {
        Point onPreview(Piece piece, PointF position, Point previousPosition);

        void onPlacePiece(Piece piece, PointF position, Point previousPosition);

        void onResetPreview();
    }
}
