/*
 * Value type for a table column and row, such as the position that a drag preview returns.
 * Equality and hash use only the two coordinates, so points work as keys.
 */
package ch.zenreren.puzzle.game;

/**
 * Immutable table position; equal coordinates make equal points.
 */
public class Point {
    private final int mX;
    private final int mY;

    public Point(int x, int y) {
        mX = x;
        mY = y;
    }

    public int getX() {
        return mX;
    }

    public int getY() {
        return mY;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Point)) return false;
        Point point = (Point) o;
        return mX == point.mX && mY == point.mY;
    }

    @Override
    public int hashCode() {
        // E.g. (1, 2) gives 31 + 2 = 33.
        return 31 * mX + mY;
    }
}
