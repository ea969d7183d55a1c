/*
 * Maps between pixels and cells of a hexagon board whose height equals its width in cells, with
 * each row shifted half a cell against its neighbor. calculate fits the largest hexagons into the
 * view minus the border, keeps mGridY as the row pitch (three quarters of a hexagon height) and
 * centers the board. transformGrid finds the row band, undoes the row shift, then tests the
 * slanted top edges to choose between the cell and its upper neighbors.
 */
package ch.zenreren.puzzle.transform;

import ch.zenreren.puzzle.game.Point;

public class HexCoordinateTransformer implements CoordinateTransformer {

	protected float mBorderWidth = 0;
	protected float mGridX;
	protected float mGridY;
	protected float mTableOffsetX;
	protected float mTableOffsetY;
	protected int mTableWidth;
	protected float mViewHeight;
	protected float mViewWidth;

	public HexCoordinateTransformer(float viewWidth, float viewHeight, int tableWidth) {
		this(viewWidth, viewHeight, tableWidth, 0);
	}

	public HexCoordinateTransformer(float viewWidth, float viewHeight, int tableWidth, float borderWidth) {
		synchronized (this) {
			if (tableWidth <= 0) {
				mTableWidth = 1;
			} else {
				mTableWidth = tableWidth;
			}
			mViewWidth = viewWidth;
			mViewHeight = viewHeight;
			mBorderWidth = borderWidth;
			calculate();
		}
	}

	public synchronized void calculate() {
		float targetWidth = mViewWidth - 2 * mBorderWidth;
		float targetHeight = mViewHeight - 2 * mBorderWidth;

		float gridXX = targetWidth / mTableWidth;
		// Hexagons of height h overlap by h/4, so n rows span 0.75h * (n + 1/3). Dividing by n +
		// 1/3 yields the row pitch.
		float gridXY = targetHeight / (mTableWidth + (1f / 3f));
		// full hexagon height; mGridY holds three quarters of it
		double gridYY = gridXY / 0.75f;

		// A hexagon is sqrt(3)/2 times as wide as it is high. The tighter dimension sets the size
		// and the other is derived from it, which keeps that shape.
		if (gridXX < Math.sqrt(3) * gridYY / 2) {
			mGridX = gridXX;
			mGridY = (float) (gridXX * 2f / Math.sqrt(3) * 0.75);
		} else {
			mGridX = (float) (gridYY * Math.sqrt(3) / 2);
			mGridY = gridXY;
		}

		// The offsets center the board, so they include the border plus any leftover space on the
		// looser axis.
		mTableOffsetX = (mViewWidth - mGridX * mTableWidth) / 2;
		mTableOffsetY = (mViewHeight - mGridY * (mTableWidth + (1f / 3f))) / 2;
	}

	@Override
	public synchronized float getBorderWidth() {
		return mBorderWidth;
	}

	@Override
	public synchronized float getGridX() {
		return mGridX;
	}

	@Override
	public synchronized float getGridY() {
		// Returns the full hexagon height, not the row pitch held in mGridY.
		return mGridY * 4f / 3f;
	}

	@Override
	public synchronized int getTableHeight() {
		return mTableWidth;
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

	public synchronized void resizeTable(int tableWidth) {
		mTableWidth = tableWidth;
		calculate();
	}

	@Override
	public synchronized void resizeTable(int tableWidth, int tableHeight) {
		// tableHeight is ignored, since the board's height is its width.
		resizeTable(tableWidth);
	}

	@Override
	public synchronized void resizeView(float viewWidth, float viewHeight) {
		mViewWidth = viewWidth;
		mViewHeight = viewHeight;
		calculate();
	}

	@Override
	public synchronized void resizeView(float viewWidth, float viewHeight, float borderWidth) {
		mBorderWidth = borderWidth;
		mViewWidth = viewWidth;
		mViewHeight = viewHeight;
		calculate();
	}

	@Override
	public synchronized void scaleGrid(float factorX, float factorY) {
		mViewWidth = (mViewWidth - 2 * mBorderWidth) * factorX / mGridX + 2 * mBorderWidth;
		// factorY is taken as a full hexagon height, so three quarters of it is set against the
		// row pitch.
		mViewHeight = (mViewHeight - 2 * mBorderWidth) * (factorY * 3f / 4f) / mGridY + 2 * mBorderWidth;
		calculate();
	}

	public synchronized Point transformGrid(float x, float y) {
		float offY = y - mTableOffsetY;
		int iY = (int) Math.floor(offY / mGridY);

		float offX = x - mTableOffsetX;
		// Example: width 5 gives middle 2, so row 0, which transformX shifts one cell right, has
		// that cell subtracted here.
		float middleLine = iY - (mTableWidth - 1) / 2;
		offX = offX + middleLine * mGridX / 2;
		int iX = (int) Math.floor(offX / mGridX);

		float offXX = 0;
		// Folds negative offsets into the range from 0 up to the cell size, consistent with the
		// floor used above.
		if (offX < 0) {
			offXX = mGridX - (Math.abs(offX) % mGridX);
		} else {
			offXX = Math.abs(offX) % mGridX;
		}

		float offYY = 0;
		if (offY < 0) {
			offYY = mGridY - (Math.abs(offY) % mGridY);
		} else {
			offYY = Math.abs(offY) % mGridY;
		}

		float sqrt3 = (float) Math.sqrt(3);

		// The top third of a row band is the pointed cap shared with the row above, which sits
		// half a cell further right. A point above the left edge, offXX + sqrt(3) * offYY = gridX
		// / 2, belongs to (x - 1, y - 1). A point above the right edge belongs to (x, y - 1).
		if (offYY <= mGridY / 3f) { // top
			if (offXX < mGridX / 2f) { // left
				if (offXX + offYY * sqrt3 < mGridX / 2f) {
					iX--;
					iY--;
				}
			} else { // right
				if (offXX - offYY * sqrt3 > mGridX / 2f) {
					iY--;
				}
			}
		}
		return new Point(iX, iY);
	}

	@Override
	public synchronized int transformGridX(float x, float y) {
		return transformGrid(x, y).getX();
	}

	@Override
	public synchronized int transformGridY(float x, float y) {
		return transformGrid(x, y).getY();
	}

	@Override
	public synchronized float transformX(int x, int y) {
		int middle = (mTableWidth - 1) / 2;
		// (middle - y) * 0.5 shifts rows above the middle right and rows below it left, by half a
		// cell per row.
		float offX = (x + 0.5f + (middle - y) * 0.5f) * mGridX;
		return mTableOffsetX + offX;
	}

	@Override
	public synchronized float transformY(int x, int y) {
		// Two thirds of the row pitch is half a hexagon height, which is the cell's center.
		float offY = (y + 2f / 3f) * mGridY;
		return mTableOffsetY + offY;
	}
}
