/*
 * Square-cell transformer that may rotate the table so its longer side runs along the view's
 * longer side. calculate decides mSwap, then sizes and centers the cells for the possibly swapped
 * counts. When swapped, the transforms map table x to screen rows and table y to mirrored screen
 * columns.
 */
package ch.zenreren.puzzle.transform;

public class OrientedCoordinateTransformer extends AbstractCoordinateTransformer {

	protected float mGridX;
	protected float mGridY;
	protected boolean mSwap;
	protected float mTableOffsetX;
	protected float mTableOffsetY;

	public OrientedCoordinateTransformer(float viewWidth, float viewHeight, int tableWidth, int tableHeight) {
		this(viewWidth, viewHeight, tableWidth, tableHeight, 0);
	}

	public OrientedCoordinateTransformer(float viewWidth, float viewHeight, int tableWidth, int tableHeight, float borderWidth) {
		super(viewWidth, viewHeight, tableWidth, tableHeight, borderWidth);
		calculate();
	}

	@Override
	protected synchronized void calculate() {
		int gridX = mTableWidth;
		int gridY = mTableHeight;

		// A square view never swaps. Example: an 800 by 400 view with a 5 by 10 table swaps,
		// giving 10 columns by 5 rows of 80-pixel cells.
		mSwap = (getViewWidth() > getViewHeight() && gridX <= gridY
				|| getViewWidth() < getViewHeight() && gridX > gridY);

		if (mSwap) {
			int tmpX = gridX;
			gridX = gridY;
			gridY = tmpX;
		}

		float gridXX = (getViewWidth() - 2 * getBorderWidth()) / gridX;
		float gridYY = (getViewHeight() - 2 * getBorderWidth()) / gridY;

		// Both axes take the smaller fit, so cells stay square.
		if (gridXX < gridYY) {
			mGridX = gridXX;
			mGridY = gridXX;
		} else {
			mGridX = gridYY;
			mGridY = gridYY;
		}

		mTableOffsetX = (getViewWidth() - mGridX * gridX) / 2;
		mTableOffsetY = (getViewHeight() - mGridY * gridY) / 2;
	}

	@Override
	public synchronized float getGridX() {
		return mGridX;
	}

	@Override
	public synchronized float getGridY() {
		return mGridY;
	}

	@Override
	public synchronized float getTableOffsetX() {
		return mTableOffsetX;
	}

	@Override
	public synchronized float getTableOffsetY() {
		return mTableOffsetY;
	}

	@Override
	public synchronized int transformGridX(float x, float y) {
		if (mSwap) {
			return super.transformGridY(x, y);
		} else {
			return super.transformGridX(x, y);
		}
	}

	@Override
	public synchronized int transformGridY(float x, float y) {
		if (mSwap) {
			// Mirrors the column index. Example: with 4 rows, 10-pixel cells and zero offset, x =
			// 35 gives floor(5 / 10) = 0, matching transformX placing y = 0 in column 3.
			return (int) Math.floor((mViewWidth - mTableOffsetX - x) / mGridX);
		} else {
			return super.transformGridY(x, y);
		}
	}

	@Override
	public synchronized float transformX(int x, int y) {
		if (mSwap) {
			// When swapped, table row y is drawn in column tableHeight - y - 1, and table column x
			// in screen row x.
			x = getTableHeight() - y - 1;
		}
		float offX = (x + 0.5f) * mGridX;
		return offX + mTableOffsetX;
	}

	@Override
	public synchronized float transformY(int x, int y) {
		if (mSwap) {
			y = x;
		}
		float offY = (y + 0.5f) * mGridY;
		return offY + mTableOffsetY;
	}
}
