package ch.zenreren.puzzle.transform;

/**
 * Spreads a number of elements over the whole view in columns and rows; cells need not be
 * square.
 */
public class SpacedCoordinateTransformer extends AbstractCoordinateTransformer {

	protected int mElementCount;
	protected float mGridX;
	protected float mGridY;
	protected float mTableOffsetX;
	protected float mTableOffsetY;

	public SpacedCoordinateTransformer(int elementCount, float viewWidth, float viewHeight) {
		// Starts as a 1x1 table; calculate sets the real size right away.
		super(viewWidth, viewHeight, 1, 1);
		mElementCount = elementCount;
		calculate();
	}

	/**
	 * Chooses the columns and rows from the element count, so a size set by resizeTable is
	 * replaced. Of all splits with enough cells, the one with the largest square that fits a cell
	 * wins, e.g. 3 elements lie in one row in a wide view and in 2x2 cells in a square one.
	 */
	@Override
	protected synchronized void calculate() {
		float targetWidth = getViewWidth() - 2 * getBorderWidth();
		float targetHeight = getViewHeight() - 2 * getBorderWidth();
		// At least one cell, so a zero or negative count still gives a 1x1 table and no division
		// by zero.
		int elementCount = Math.max(mElementCount, 1);

		int columns = 1;
		float bestSize = -1;
		for (int c = 1; c <= elementCount; c++) {
			// Rows round up, e.g. 5 elements in 2 columns need 3 rows.
			int r = (elementCount + c - 1) / c;
			float size = Math.min(targetWidth / c, targetHeight / r);
			// Strictly larger, so on a tie the split with fewer columns wins.
			if (size > bestSize) {
				bestSize = size;
				columns = c;
			}
		}
		mTableWidth = columns;
		mTableHeight = (elementCount + columns - 1) / columns;

		mGridX = targetWidth / mTableWidth;
		mGridY = targetHeight / mTableHeight;

		// Centres the table. Since the cells fill the inner area, this equals the border width.
		mTableOffsetX = (getViewWidth() - mGridX * mTableWidth) / 2;
		mTableOffsetY = (getViewHeight() - mGridY * mTableHeight) / 2;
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

	/**
	 * @param elementCount the number of elements to lay out
	 */
	public synchronized void resizeGrid(int elementCount) {
		mElementCount = elementCount;
		calculate();
	}
}
