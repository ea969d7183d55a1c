package ch.zenreren.blockbase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.viewmodel.Block;

/**
 * One cell of the board or of a piece at a table column and row; subclasses define its shape in
 * drawBlock.
 */
public abstract class BlockBackground extends View {
    /**
     * One paint is reused for every draw; onDraw sets its colour each time before drawing.
     */
    protected final Paint mPaint = new Paint();
    protected int mColumn;
    protected int mRow;
    /**
     * Whether the block is occupied, i.e. its weight is above zero. It picks the colour only while
     * no preview state is set.
     */
    protected boolean mSet;
    protected Block.State mState = Block.State.NONE;

    public BlockBackground(Context context) {
        super(context);
    }

    public BlockBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlockBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Draws the block into the given rectangle with the given paint; it must use neither the
     * view's bounds nor its state, as it also draws onto other canvases (the drag shadow).
     */
    public abstract void drawBlock(Canvas canvas, int left, int top, int right, int bottom, Paint paint);

    public int getColumn() {
        return mColumn;
    }

    public int getRow() {
        return mRow;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A preview state overrides the set or empty colour.
        int color = mState == Block.State.VIOLATED ? R.color.colorBlockViolated :
                mState == Block.State.SATISFIED ? R.color.colorBlockSatisfied :
                        mSet ? R.color.colorBlockSet : R.color.colorBlockEmpty;
        mPaint.setColor(ContextCompat.getColor(getContext(), color));
        drawBlock(canvas, 0, 0, getWidth(), getHeight(), mPaint);
    }

    /**
     * Position only matters for layout, so there is no invalidate here, unlike setSet and
     * setState.
     */
    public void setColumn(int column) {
        mColumn = column;
    }

    public void setRow(int row) {
        mRow = row;
    }

    public void setSet(boolean set) {
        mSet = set;
        // Redraws because the colour depends on this flag.
        invalidate();
    }

    public void setState(Block.State state) {
        mState = state;
        invalidate();
    }
}
