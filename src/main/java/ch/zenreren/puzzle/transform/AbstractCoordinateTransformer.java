/*
 * Base for rectangular grid transformers. It stores view size, border and table size under the
 * object lock, and maps between pixels and cells using the subclass's grid sizes and table
 * offsets. Every resize or scale updates the stored sizes, then calls the subclass's calculate so
 * the derived cell size and offsets stay in step.
 */
package ch.zenreren.puzzle.transform;

public abstract class AbstractCoordinateTransformer implements CoordinateTransformer {

	protected float mBorderWidth = 0;
	protected int mTableHeight;
	protected int mTableWidth;
	protected float mViewHeight;
	protected float mViewWidth;

	protected AbstractCoordinateTransformer(float viewWidth, float viewHeight, int tableWidth, int tableHeight) {
		this(viewWidth, viewHeight, tableWidth, tableHeight, 0);
	}

	/**
	 * A non-positive width or height resets both to 1, so the first calculate never divides by
	 * zero. calculate is not run here; the subclass calls it after super returns, as
	 * OrientedCoordinateTransformer does.
	 */
	protected AbstractCoordinateTransformer(float viewWidth, float viewHeight, int tableWidth, int tableHeight, float borderWidth) {
		synchronized (this) {
			if (tableWidth <= 0 || tableHeight <= 0) {
				mTableWidth = 1;
				mTableHeight = 1;
			} else {
				mTableWidth = tableWidth;
				mTableHeight = tableHeight;
			}
			mViewWidth = viewWidth;
			mViewHeight = viewHeight;
			mBorderWidth = borderWidth;
		}
	}

	protected abstract void calculate();

	@Override
	public synchronized float getBorderWidth() {
		return mBorderWidth;
	}

	@Override
	public synchronized int getTableHeight() {
		return mTableHeight;
	}

	@Override
	public synchronized int getTableWidth() {
		return mTableWidth;
	}

	@Override
	public synchronized float getViewHeight() {
		return mViewHeight;
	}

	@Override
	public synchronized float getViewWidth() {
		return mViewWidth;
	}

	@Override
	public synchronized void resizeTable(int tableWidth, int tableHeight) {
		mTableWidth = tableWidth;
		mTableHeight = tableHeight;
		calculate();
	}

	@Override
	public synchronized void resizeView(float viewWidth, float viewHeight) {
		resizeView(viewWidth, viewHeight, mBorderWidth);
	}

	@Override
	public synchronized void resizeView(float viewWidth, float viewHeight, float borderWidth) {
		mViewWidth = viewWidth;
		mViewHeight = viewHeight;
		mBorderWidth = borderWidth;
		calculate();
	}

	/**
	 * Rescales the view so each cell becomes factor pixels wide and high, plus the border.
	 */
	@Override
	public synchronized void scaleGrid(float factorX, float factorY) {
		// The view minus both offsets is the table's pixel extent, so dividing by the cell size
		// gives the cell count. Example: 5 columns, factor 40 and border 10 give a width of 5 * 40
		// + 20 = 220.
		mViewWidth = (mViewWidth - 2 * getTableOffsetX()) * factorX / getGridX() + 2 * mBorderWidth;
		mViewHeight = (mViewHeight - 2 * getTableOffsetY()) * factorY / getGridY() + 2 * mBorderWidth;
		calculate();
	}

	@Override
	public synchronized int transformGridX(float x, float y) {
		// Floor makes points left of or above the table give negative indices. Example: with
		// offset 10 and cell 20, x = 5 maps to -1.
		return (int) Math.floor(((x - getTableOffsetX()) / getGridX()));
	}

	@Override
	public synchronized int transformGridY(float x, float y) {
		return (int) Math.floor((y - getTableOffsetY()) / getGridY());
	}

	@Override
	public synchronized float transformX(int x, int y) {
		// Adding half a cell returns the cell's center, which transformGridX maps back to the same
		// index.
		return (x + 0.5f) * getGridX() + getTableOffsetX();
	}

	@Override
	public synchronized float transformY(int x, int y) {
		return (y + 0.5f) * getGridY() + getTableOffsetY();
	}
}
