package ch.zenreren.blockbase.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Inject;
import javax.inject.Provider;

import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.dependency.GameCoordinateTransformer;
import ch.zenreren.blockbase.viewmodel.Block;
import ch.zenreren.blockbase.viewmodel.GameViewModel;
import ch.zenreren.blockbase.viewmodel.Piece;
import ch.zenreren.puzzle.game.Point;
import ch.zenreren.puzzle.transform.CoordinateTransformer;
import ch.zenreren.puzzle.view.ViewHelper;
import dagger.hilt.android.AndroidEntryPoint;

import java.util.Collection;

/**
 * The board: the grid view behind one BlockBackground per board block, laid out by the game
 * coordinate transformer, which it keeps sized for the drag shadow too. Turns drag positions into
 * previews and placements on the view model.
 */
@AndroidEntryPoint
public class BlockContainer extends Hilt_BlockContainer implements DragContainer.PieceDragListener {

    /**
     * Shared within the activity; the drag shadow scales pieces to its grid size.
     */
    @Inject
    @GameCoordinateTransformer
    protected CoordinateTransformer mCoordinateTransformer;
    /**
     * Kept as a provider because every board block needs its own view.
     */
    @Inject
    protected Provider<BlockBackground> mBlockCreator;
    @Inject
    protected GridView mGridView;

    protected GameViewModel mViewModel;
    /**
     * The blocks whose LiveData is observed, kept so those observers can be removed when the
     * blocks are replaced.
     */
    protected Collection<Block> mBlocks;

    public BlockContainer(Context context) {
        super(context);
        init(context);
    }

    public BlockContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BlockContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Requires the context to be a GameActivity, which is also an AppCompatActivity.
     */
    protected void init(Context context) {
        mViewModel = ((GameActivity) context).getViewModel();
        mGridView.setCoordinateTransformer(mCoordinateTransformer);
        // The grid is the first child; the blocks follow it.
        addView(mGridView);

        // Width and height change separately. Each one triggers a full resize using both current
        // values.
        mViewModel.getWidth().observe((AppCompatActivity) getContext(), i -> resizeTable());
        mViewModel.getHeight().observe((AppCompatActivity) getContext(), i -> resizeTable());
        mViewModel.getBlocks().observe((AppCompatActivity) getContext(), this::setBlocks);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        // Sizes the transformer again because the final bounds can differ from the measured size.
        resizeTransformer(width, height);
        mGridView.layout(0, 0, width, height);
        // Starts at 1 to skip the grid view at index 0.
        for (int i = 1; i < getChildCount(); i++) {
            BlockBackground child = (BlockBackground) getChildAt(i);
            float centerX = mCoordinateTransformer.transformX(child.getColumn(), child.getRow());
            float centerY = mCoordinateTransformer.transformY(child.getColumn(), child.getRow());
            // Each block is one grid cell centred on its transformed position, e.g. a centre of
            // 100 with a grid of 40 gives 80 to 120.
            child.layout((int) (centerX - mCoordinateTransformer.getGridX() / 2.0f),
                    (int) (centerY - mCoordinateTransformer.getGridY() / 2.0f),
                    (int) (centerX + mCoordinateTransformer.getGridX() / 2.0f),
                    (int) (centerY + mCoordinateTransformer.getGridY() / 2.0f));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The grid keeps the board's aspect ratio within the given specs; the board takes its size.
        mGridView.measure(widthMeasureSpec, heightMeasureSpec);
        int width = mGridView.getMeasuredWidth();
        int height = mGridView.getMeasuredHeight();
        resizeTransformer(width, height);
        setMeasuredDimension(width, height);
    }

    @Override
    public void onPlacePiece(Piece piece, PointF position, Point previousPosition) {
        // Only the last accepted preview cell is placed; the drop position is ignored. A null
        // previous position means the last preview was rejected, so nothing is placed.
        if (previousPosition != null) {
            mViewModel.placePiece(previousPosition.getX(), previousPosition.getY(), piece);
        }
    }

    @Override
    public Point onPreview(Piece piece, PointF position, Point previousPosition) {
        int[] location = new int[2];
        // The drag position is in screen coordinates. Subtracting the board's screen offset gives
        // board coordinates, e.g. 300 on screen with the board at 100 gives 200.
        getLocationOnScreen(location);
        float x = position.x - location[0];
        float y = position.y - location[1];
        int column = mCoordinateTransformer.transformGridX(x, y);
        int row = mCoordinateTransformer.transformGridY(x, y);
        // Null marks a preview the view model rejected.
        return mViewModel.previewPiece(column, row, piece) ? new Point(column, row) : null;
    }

    @Override
    public void onResetPreview() {
        mViewModel.resetPreview();
    }

    protected void resizeTable() {
        mCoordinateTransformer.resizeTable(mViewModel.getWidth().getValue(), mViewModel.getHeight().getValue());
        // The grid's measured height depends on the table size.
        ViewHelper.relayout(mGridView);
    }

    protected void resizeTransformer(int newWidth, int newHeight) {
        // The same per-mille border of the width that the grid measures with, e.g. 20 per mille of
        // 500 px is 10 px.
        float border = (float) newWidth * getResources().getInteger(R.integer.border_width_permill) / 1000.0f;
        mCoordinateTransformer.resizeView(newWidth, newHeight, border);
    }

    /**
     * Replaces all block views; each view follows its block's weight and preview state.
     */
    protected void setBlocks(Collection<Block> blocks) {
        AppCompatActivity owner = (AppCompatActivity) getContext();
        // Null before the first blocks arrive.
        if (mBlocks != null) {
            for (Block block : mBlocks) {
                // Stops the old blocks from updating views that are about to be removed.
                block.getWeight().removeObservers(owner);
                block.getState().removeObservers(owner);
            }
        }
        // Keeps the grid at index 0 and removes every block view.
        removeViews(1, getChildCount() - 1);
        mBlocks = blocks;
        for (Block block : blocks) {
            BlockBackground view = mBlockCreator.get();
            view.setColumn(block.getX());
            view.setRow(block.getY());
            block.getWeight().observe(owner, weight -> view.setSet(weight > 0));
            block.getState().observe(owner, view::setState);
            addView(view);
        }
    }
}
