/*
 * Lays out one PieceOptionsView per piece option in a grid of square cells and keeps those
 * children in step with a PieceOptionsModel. The constructors register LiveData observers. Option
 * changes update or rebuild the children, max piece size changes push a grid size to each child,
 * and game state changes enable or disable the container. Measuring and laying out share layout(),
 * which computes each child's square bounds and passes them to a callback that either measures or
 * positions the child.
 */
package ch.zenreren.blockbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.viewmodel.Piece;
import ch.zenreren.blockbase.viewmodel.PieceOptionsModel;
import ch.zenreren.puzzle.transform.SpacedCoordinateTransformer;
import ch.zenreren.puzzle.view.ViewHelper;
import ch.zenreren.puzzle.viewmodel.GameState;

public class PieceOptionsContainer extends Hilt_PieceOptionsContainer {
    public static final String LOG_NAME = PieceOptionsContainer.class.getName();

    protected PieceOptionsModel mPieceOptionsModel;
    protected View.OnTouchListener mDragContainer;
    protected int mGridWidth, mGridHeight;
    private final SpacedCoordinateTransformer mCoordinateTransformer =
            new SpacedCoordinateTransformer(0, 0.0f, 0.0f);

    public PieceOptionsContainer(Context context) {
        super(context);
        init();
    }

    public PieceOptionsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PieceOptionsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the superclass constructor has returned, so mPieceOptionsModel must be set by
     * then. The context must be a GameActivity that is also an AppCompatActivity, since it is cast
     * to both, to act as lifecycle owner and as the view model source.
     */
    protected void init() {
        mPieceOptionsModel.getOptions().observe((AppCompatActivity) getContext(), this::setOptions);
        mPieceOptionsModel.getMaxPieceWidth().observe((AppCompatActivity) getContext(), i -> resizeGrid());
        mPieceOptionsModel.getMaxPieceHeight().observe((AppCompatActivity) getContext(), i -> resizeGrid());
        GameActivity gameActivity = (GameActivity) getContext();
        gameActivity.getViewModel().getGameState().observe( (AppCompatActivity) getContext(), gameState ->
                setEnabled(gameState.getValue() <= GameState.STARTED.getValue()) );
    }

    protected void layout(int width, int height, Layout callback) {
        int childCount = getChildCount();
        if(childCount > 0 && width > 0 && height > 0) {
            // Nothing happens with no children or a zero size. The transformer gets the child
            // count and then the view size. Children fill its table row by row, with index i going
            // to column i % tableWidth and row i / tableWidth.
            mCoordinateTransformer.resizeGrid(childCount);
            mCoordinateTransformer.resizeView(width, height);

            // Each child gets a square whose side is the smaller grid step, inset on every side by
            // a border given in thousandths of that side. A side of 200 at 50 per mille gives a
            // border of 10, so a child centred at (150, 100) gets bounds 60..240 by 10..190.
            float maxWidth = Math.min(mCoordinateTransformer.getGridX(), mCoordinateTransformer.getGridY());
            float border = getResources().getInteger(R.integer.piece_options_border_width_permill) * maxWidth / 1000.0f;
            float halfWidth = maxWidth / 2.0f;
            for(int i = 0; i < childCount; i++) {
                int column = i % mCoordinateTransformer.getTableWidth();
                int row = i / mCoordinateTransformer.getTableWidth();
                float centerX = mCoordinateTransformer.transformX(column, row);
                float centerY = mCoordinateTransformer.transformY(column, row);
                callback.layout(getChildAt(i), (int)(centerX - halfWidth + border), (int)(centerY - halfWidth + border),
                        (int)(centerX + halfWidth - border), (int)(centerY + halfWidth - border));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layout(right - left, bottom - top, View::layout);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int desiredHeight = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // The container always takes the full sizes from the specs, whatever their modes, then
        // measures each child to its square using the parent's modes.
        setMeasuredDimension(desiredWidth, desiredHeight);

        if(desiredWidth > 0 && desiredHeight > 0) {
            layout(desiredWidth, desiredHeight, (v, left, top, right, bottom) -> {
                v.measure(MeasureSpec.makeMeasureSpec(right - left, widthMode),
                        MeasureSpec.makeMeasureSpec(bottom - top, heightMode));
            });
        }
    }

    protected void resizeGrid() {
        // Both max sizes must already hold values, because getValue() results are unboxed into
        // ints here.
        mGridWidth = mPieceOptionsModel.getMaxPieceWidth().getValue();
        mGridHeight = mPieceOptionsModel.getMaxPieceHeight().getValue();
        int childCount = getChildCount();
        for(int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if(view instanceof PieceOptionsView) {
                ((PieceOptionsView)view).setMaxGridSize(mGridWidth, mGridHeight);
            }
        }
    }

    public void setDragContainer(View.OnTouchListener dragContainer) {
        mDragContainer = dragContainer;
    }

    protected void setOptions(Piece[] options) {
        int optionCount = options != null ? options.length : 0;
        // A null array counts as zero options, so it clears the container, or does nothing if the
        // container is already empty. With an equal count the children are reused and only their
        // pieces change. Otherwise every child is rebuilt with the current drag listener and grid
        // size, so a listener set later reaches only children created after it.
        if(optionCount == getChildCount()) {
            for(int i = 0; i < optionCount; i++) {
                ((PieceOptionsView)getChildAt(i)).setPiece(options[i]);
            }
        } else {
            removeAllViews();
            if(options == null) {
                return;
            }
            Log.d(LOG_NAME, String.format("Adding %d options to container", options.length));
            for (Piece option : options) {
                PieceOptionsView view = new PieceOptionsView(getContext());
                view.setPiece(option);
                view.setOnTouchListener(mDragContainer);
                view.setMaxGridSize(mGridWidth, mGridHeight);
                addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            ViewHelper.relayout(this);
        }
    }

    protected interface Layout {
        void layout(View v, int left, int top, int right, int bottom);
    }
}
