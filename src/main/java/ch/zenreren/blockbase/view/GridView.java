/*
 * Abstract base for views that draw a grid: it prepares two anti-aliased stroke paints in the
 * border color and works out the view's size. Subclasses supply the drawing and two functions that
 * derive one dimension from the other. onMeasure uses these functions to fit the grid's shape into
 * whatever bounds the parent gives.
 */
package ch.zenreren.blockbase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import ch.zenreren.blockbase.R;
import ch.zenreren.puzzle.transform.CoordinateTransformer;

/**
 * Base class for views which display a grid layout.
 */
public abstract class GridView extends View {
    protected Paint mGridPaint = new Paint();
    protected Paint mBorderPaint = new Paint();

    /**
     * Reused by onMeasure to receive the display size without allocating a new Point.
     */
    protected Point mPoint = new Point(0, 0);

    public GridView(Context context) {
        super(context);
        init();
    }

    public GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Returns the height this view needs for the given width; getMeasuredWidth is the reverse, and
     * onMeasure combines both.
     */
    protected abstract int getMeasuredHeight(int width);

    protected abstract int getMeasuredWidth(int height);

    protected void init() {
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorBorder));
        mGridPaint.setAntiAlias(true);

        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorBorder));
        mBorderPaint.setAntiAlias(true);

        // Makes sure onDraw is invoked for this view.
        setWillNotDraw(false);
    }

    @Override
    protected abstract void onDraw(Canvas canvas);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measuredHeight = MeasureSpec.getSize(heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        boolean measureWidth = false;
        boolean measureHeight = false;

        // Width is derived when its mode is EXACTLY or AT_MOST, unless both modes are EXACTLY.
        if (widthMode == MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.EXACTLY) {
                // When both dimensions are fixed by the parent, their sizes are taken unchanged.
                super.setMeasuredDimension(measuredWidth, measuredHeight);
                return;
            } else {
                measureWidth = true;
            }
        } else if (widthMode == MeasureSpec.AT_MOST) {
            measureWidth = true;
        }

        if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            measureHeight = true;
        }

        if (measureWidth) {
            if (measureHeight) {
                // With both dimensions bounded, the width is capped by the width that fits the
                // available height, then the height follows from it. For a square grid with 1080
                // by 800 available, this gives 800 by 800.
                measuredWidth = Math.min(measuredWidth, getMeasuredWidth(measuredHeight));
            }
            // When the height mode is UNSPECIFIED, the height comes from the width alone.
            measuredHeight = getMeasuredHeight(measuredWidth);

        } else if (measureHeight) {
            measuredWidth = getMeasuredWidth(measuredHeight);
        } else {
            // With both modes UNSPECIFIED, the display size serves as the bound, using the same
            // width-first fitting.
            WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            manager.getDefaultDisplay().getSize(mPoint);
            measuredWidth = Math.min(mPoint.x, getMeasuredWidth(mPoint.y));
            measuredHeight = getMeasuredHeight(measuredWidth);
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    public abstract void setCoordinateTransformer(CoordinateTransformer coordinateTransformer);
}
