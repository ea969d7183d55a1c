package ch.zenreren.puzzle.transform;

/**
 * Maps between view pixel coordinates and table cell positions.
 */
public interface CoordinateTransformer {

	/**
	 * @return the space between the view border and the table border
	 */
	float getBorderWidth();

	/**
	 * @return the element space in x
	 */
	float getGridX();

	/**
	 * @return the element space in y
	 */
	float getGridY();

	/**
	 * @return the number of elements in y
	 */
	int getTableHeight();

	/**
	 * @return the table x offset
	 */
	float getTableOffsetX();

	/**
	 * @return the table y offset
	 */
	float getTableOffsetY();

	/**
	 * @return the number of elements in x
	 */
	int getTableWidth();

	/**
	 * @return the height of the view
	 */
	float getViewHeight();

	/**
	 * @return the width of the view
	 */
	float getViewWidth();

	/**
	 * @param tableWidth  the number of elements in x
	 * @param tableHeight the number of elements in y
	 */
	void resizeTable(int tableWidth, int tableHeight);

	/**
	 * @param viewWidth  the view width
	 * @param viewHeight the view height
	 */
	void resizeView(float viewWidth, float viewHeight);

	/**
	 * @param viewWidth   the view width
	 * @param viewHeight  the view height
	 * @param borderWidth the border width
	 */
	void resizeView(float viewWidth, float viewHeight, float borderWidth);

	/**
	 * Scales the grid and changes the view size accordingly.
	 *
	 * @param factorX the x scaling factor
	 * @param factorY the y scaling factor
	 */
	void scaleGrid(float factorX, float factorY);

	/**
	 * @param x the x value
	 * @param y the y value
	 * @return x the x table position
	 */
	int transformGridX(float x, float y);

	/**
	 * @param x the x value
	 * @param y the y value
	 * @return y the y table position
	 */
	int transformGridY(float x, float y);

	/**
	 * @param x the x table position
	 * @param y the y table position
	 * @return x the x value
	 */
	float transformX(int x, int y);

	/**
	 * @param x the x table position
	 * @param y the y table position
	 * @return y the y value
	 */
	float transformY(int x, int y);
}
