/*
 * Draws a hexagonal board of hexagonal cells: a rounded outer border and the inner cell lines, all
 * positioned through the HexCoordinateTransformer supplied by setCoordinateTransformer. onDraw
 * builds the border into the shared mPath and draws it, then reuses mPath for the grid. The two
 * measure methods derive one side length from the other using the cell proportions, so the view
 * keeps the board's aspect ratio. Until a transformer is set, the view measures square and draws
 * nothing.
 */
package ch.zenreren.hexpuzzle.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import ch.zenreren.hexpuzzle.R;
import ch.zenreren.puzzle.transform.CoordinateTransformer;
import ch.zenreren.puzzle.transform.HexCoordinateTransformer;

/**
 * A GridView draws the hexagonal table with its border and grid lines.
 */
public class GridView extends ch.zenreren.blockbase.view.GridView {
    /**
     * Shared by drawBorder and drawGrid; each resets it first, and both are synchronized on this
     * view.
     */
    private final Path mPath = new Path();

    /**
     * Stays null until setCoordinateTransformer runs, which onDraw and both measure methods check.
     */
    protected HexCoordinateTransformer mCoordinateTransformer;

    public GridView(Context context) {
        super(context);
    }

    public GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private synchronized void drawBorder(Canvas canvas) {
        mBorderPaint.setStrokeWidth(mCoordinateTransformer.getBorderWidth());

        // Half the table width rounded down: a table 9 cells across its middle row gives 4, so
        // each of the six loops below visits 5 rim cells.
        int gridSize = (mCoordinateTransformer.getTableWidth() - 1) / 2;
        float strokeSafetyGapX = mCoordinateTransformer.getBorderWidth() / 2.0f;
        float strokeSafetyGapY = strokeSafetyGapX / 2.0f;


        // The arc radius is half the border width, and these are the offsets from an arc center to
        // its tangent points on the slanted edges.
        float innerVerticeDelta = (float) (strokeSafetyGapX * Math.cos(Math.toRadians(30)));

        // Half a cell's width and a quarter of its height. Relative to a cell's transformed
        // position, the side corners lie ±gridSizeX and ±gridSizeY away, and the top and bottom
        // points 2·gridSizeY away.
        float gridSizeX = mCoordinateTransformer.getGridX() / 2;
        float gridSizeY = mCoordinateTransformer.getGridY() / 4;


        mPath.reset();
        mPath.moveTo(mCoordinateTransformer.transformX(0, 0) - strokeSafetyGapY, mCoordinateTransformer.transformY(0, 0) - 2 * gridSizeY - innerVerticeDelta);
        // Each loop traces one side of the board: for cell i it rounds that cell's outer corner
        // and draws the outward edge. Except after the last cell, it then steps past the notch and
        // draws the next cell's edge. Sides run top, upper right, lower right, bottom, lower left
        // and upper left, and each starts on the corner cell where the previous side ended.
        for (int i = 0; i <= gridSize; i++) {
            mPath.arcTo(new RectF(mCoordinateTransformer.transformX(i, 0) - strokeSafetyGapX, mCoordinateTransformer.transformY(i, 0) - 2 * gridSizeY - strokeSafetyGapX, mCoordinateTransformer.transformX(i, 0) + strokeSafetyGapX, mCoordinateTransformer.transformY(i, 0) - 2 * gridSizeY + strokeSafetyGapX), -120, 60);
            mPath.rLineTo(gridSizeX, gridSizeY);
            if (i < gridSize) {
                mPath.rMoveTo(-strokeSafetyGapY * 2, 0);
                mPath.rLineTo(gridSizeX, -gridSizeY);
            }
        }
        for (int i = 0; i <= gridSize; i++) {
            mPath.arcTo(new RectF(mCoordinateTransformer.transformX(gridSize + i, i) + gridSizeX - strokeSafetyGapX, mCoordinateTransformer.transformY(gridSize + i, i) - gridSizeY - strokeSafetyGapX, mCoordinateTransformer.transformX(gridSize + i, i) + gridSizeX + strokeSafetyGapX, mCoordinateTransformer.transformY(gridSize + i, i) - gridSizeY + strokeSafetyGapX), -60, 60);
            mPath.rLineTo(0, gridSizeY * 2);
            if (i < gridSize) {
                mPath.rMoveTo(-strokeSafetyGapY, -innerVerticeDelta);
                mPath.rLineTo(gridSizeX, gridSizeY);
            }
        }
        for (int i = 0; i <= gridSize; i++) {
            mPath.arcTo(new RectF(mCoordinateTransformer.transformX(mCoordinateTransformer.getTableWidth() - 1, gridSize + i) + gridSizeX - strokeSafetyGapX, mCoordinateTransformer.transformY(mCoordinateTransformer.getTableWidth() - 1, gridSize + i) + gridSizeY - strokeSafetyGapX, mCoordinateTransformer.transformX(mCoordinateTransformer.getTableWidth() - 1, gridSize + i) + gridSizeX + strokeSafetyGapX, mCoordinateTransformer.transformY(mCoordinateTransformer.getTableWidth() - 1, gridSize + i) + gridSizeY + strokeSafetyGapX), 0, 60);
            mPath.rLineTo(-gridSizeX, gridSizeY);
            if (i < gridSize) {
                mPath.rMoveTo(-strokeSafetyGapY + strokeSafetyGapX, -innerVerticeDelta);
                mPath.rLineTo(0, gridSizeY * 2);
            }
        }
        for (int i = 0; i <= gridSize; i++) {
            mPath.arcTo(new RectF(mCoordinateTransformer.transformX(mCoordinateTransformer.getTableWidth() - 1 - i, mCoordinateTransformer.getTableWidth() - 1) - strokeSafetyGapX, mCoordinateTransformer.transformY(mCoordinateTransformer.getTableWidth() - 1 - i, mCoordinateTransformer.getTableWidth() - 1) + 2 * gridSizeY - strokeSafetyGapX, mCoordinateTransformer.transformX(mCoordinateTransformer.getTableWidth() - 1 - i, mCoordinateTransformer.getTableWidth() - 1) + strokeSafetyGapX, mCoordinateTransformer.transformY(mCoordinateTransformer.getTableWidth() - 1 - i, mCoordinateTransformer.getTableWidth() - 1) + 2 * gridSizeY + strokeSafetyGapX), 60, 60);
            mPath.rLineTo(-gridSizeX, -gridSizeY);
            if (i < gridSize) {
                mPath.rMoveTo(strokeSafetyGapY * 2, 0);
                mPath.rLineTo(-gridSizeX, gridSizeY);
            }
        }
        for (int i = 0; i <= gridSize; i++) {
            mPath.arcTo(new RectF(mCoordinateTransformer.transformX(gridSize - i, mCoordinateTransformer.getTableWidth() - 1 - i) - gridSizeX - strokeSafetyGapX, mCoordinateTransformer.transformY(gridSize - i, mCoordinateTransformer.getTableWidth() - 1 - i) + gridSizeY - strokeSafetyGapX, mCoordinateTransformer.transformX(gridSize - i, mCoordinateTransformer.getTableWidth() - 1 - i) - gridSizeX + strokeSafetyGapX, mCoordinateTransformer.transformY(gridSize - i, mCoordinateTransformer.getTableWidth() - 1 - i) + gridSizeY + strokeSafetyGapX), 120, 60);
            mPath.rLineTo(0, -gridSizeY * 2);
            if (i < gridSize) {
                mPath.rMoveTo(strokeSafetyGapY, innerVerticeDelta);
                mPath.rLineTo(-gridSizeX, -gridSizeY);
            }
        }
        for (int i = 0; i <= gridSize; i++) {
            mPath.arcTo(new RectF(mCoordinateTransformer.transformX(0, gridSize - i) - gridSizeX - strokeSafetyGapX, mCoordinateTransformer.transformY(0, gridSize - i) - gridSizeY - strokeSafetyGapX, mCoordinateTransformer.transformX(0, gridSize - i) - gridSizeX + strokeSafetyGapX, mCoordinateTransformer.transformY(0, gridSize - i) - gridSizeY + strokeSafetyGapX), 180, 60);
            mPath.rLineTo(gridSizeX, -gridSizeY);
            if (i < gridSize) {
                mPath.rMoveTo(-strokeSafetyGapX + strokeSafetyGapY, innerVerticeDelta);
                mPath.rLineTo(0, -gridSizeY * 2);
            }
        }

        canvas.drawPath(mPath, mBorderPaint);
        canvas.save();
    }

    private synchronized void drawGrid(Canvas canvas) {
        float height = getHeight();
        float width = getWidth();

        // Grid lines scale with the smaller view dimension, independent of the border width that
        // comes from the transformer.
        mGridPaint.setStrokeWidth(Math.min(height, width) * getResources().getInteger(R.integer.grid_stroke_width_permill) / 1000.0f);
        // Here gridSize is the full table width, not the half width it means in drawBorder; itemNb
        // is the half width.
        int itemNb = (mCoordinateTransformer.getTableWidth() - 1) / 2;
        int gridSize = mCoordinateTransformer.getTableWidth();

        float gridSizeX = mCoordinateTransformer.getGridX() / 2;
        float gridSizeY = mCoordinateTransformer.getGridY() / 4;

        mPath.reset();


        // Zigzags along the lower edges of each upper-half row, from its first cell's lower-left
        // corner to its last cell's lower-right corner. With a width of 9 (itemNb 4), rows 0 to 3
        // get 5, 6, 7 and 8 steps.
        for (int y = 0; y < itemNb; y++) {
            mPath.moveTo(mCoordinateTransformer.transformX(0, y) - gridSizeX, mCoordinateTransformer.transformY(0, y) + gridSizeY);
            for (int x = 0; x < itemNb + 1 + y; x++) {
                mPath.rLineTo(gridSizeX, gridSizeY);
                mPath.rLineTo(gridSizeX, -gridSizeY);
            }
        }

        // Zigzags along the lower edges of rows itemNb onward, from the bottom point of each row's
        // first cell (y, itemNb + y) to that of its last cell. The outer halves are left to the
        // border, and the counts fall 8, 7, 6, 5 for a width of 9.
        for (int y = 0; y < itemNb; y++) {
            mPath.moveTo(mCoordinateTransformer.transformX(y, itemNb + y), mCoordinateTransformer.transformY(y, itemNb + y) + 2 * gridSizeY);
            for (int x = 0; x < gridSize - 1 - y; x++) {
                mPath.rLineTo(gridSizeX, -gridSizeY);
                mPath.rLineTo(gridSizeX, gridSizeY);
            }
        }

        // Vertical walls between neighbours in row t: b runs over the row's cells except the last,
        // whose right side is the border. For width 9, rows 0 and 8 get 4 walls and row 4 gets 8.
        for (int t = 0; t < gridSize; t++) {
            for (int b = Math.max(0, t - itemNb); b < Math.min(gridSize - 1, t + itemNb); b++) {
                mPath.moveTo(mCoordinateTransformer.transformX(b, t) + gridSizeX, mCoordinateTransformer.transformY(b, t) - gridSizeY);
                mPath.rLineTo(0, 2 * gridSizeY);
            }
        }


        canvas.drawPath(mPath, mGridPaint);
        canvas.save();
    }

    @Override
    protected int getMeasuredHeight(int width) {
        if (mCoordinateTransformer == null) return width;

        // The border allowance is a per-mille of the given size, doubled for both sides; it is
        // removed before the cell math and added back at the end.
        float borderWidth = 2.0f * width * getResources().getInteger(R.integer.border_width_permill) / 1000.0f;

        int tmpWidth = (int)(width - borderWidth);

        // Cell width is tmpWidth / tableWidth and cell height that times 2/√3, and stacked rows
        // overlap by a quarter, giving (3·tableWidth + 1)/4 cell heights. Example: tableWidth 9
        // and tmpWidth 900 give 100 × 115.5 cells and a height of 808 plus the border.
        return (int)(((((double) tmpWidth / mCoordinateTransformer.getTableWidth() * 2 / Math.sqrt(3) * (3 * mCoordinateTransformer.getTableWidth() + 1)) / 4)) + borderWidth);
    }

    @Override
    protected int getMeasuredWidth(int width) {
        if (mCoordinateTransformer == null) return width;

        float borderWidth = 2.0f * width * getResources().getInteger(R.integer.border_width_permill) / 1000.0f;

        int tmpWidth = (int)(width - borderWidth);

        // Inverse of getMeasuredHeight, treating the argument as the available height: cell height
        // is tmpWidth·4/(3·tableWidth + 1), and cell width is that times √3/2 over tableWidth
        // cells. With tableWidth 9 and 808 px inside, this gives about 900.
        return (int)((((double) tmpWidth * 4 / (3 * mCoordinateTransformer.getTableWidth() + 1)) * Math.sqrt(3) / 2 * mCoordinateTransformer.getTableWidth()) + borderWidth);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Skips drawing until a transformer with a positive table width has been set.
        if (mCoordinateTransformer == null || mCoordinateTransformer.getTableWidth() <= 0) return;

        drawBorder(canvas);

        drawGrid(canvas);
    }

    @Override
    public void setCoordinateTransformer(CoordinateTransformer coordinateTransformer) {
        // Any other type, including null, throws IllegalArgumentException, so
        // mCoordinateTransformer only ever holds a hex transformer.
        if (coordinateTransformer instanceof HexCoordinateTransformer) {
            mCoordinateTransformer = (HexCoordinateTransformer)coordinateTransformer;
        } else {
            throw new IllegalArgumentException("Given coordinate transformer must be of type HexCoordinateTransformer");
        }
    }
}
