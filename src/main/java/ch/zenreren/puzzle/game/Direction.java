/*
 * Models the four grid directions as unit steps, where x grows to the right and y grows toward
 * BOTTOM, each tagged with its horizontal or vertical axis. getOrder and getByOrder map the fixed
 * cycle LEFT, TOP, RIGHT, BOTTOM to and from 0..3. Rotation shifts that index modulo 4 and maps it
 * back.
 */
package ch.zenreren.puzzle.game;

public enum Direction {
    LEFT(-1, 0, GeographicalPosition.HORIZONTAL),
    TOP(0, -1, GeographicalPosition.VERTICAL),
    RIGHT(1, 0, GeographicalPosition.HORIZONTAL),
    BOTTOM(0, 1, GeographicalPosition.VERTICAL);

    private int mAddX;
    private int mAddY;
    private GeographicalPosition mGeographicalPosition;

    Direction(int addX, int addY, GeographicalPosition geographicalPosition) {
        this.mAddX = addX;
        this.mAddY = addY;
        this.mGeographicalPosition = geographicalPosition;
    }

    /**
     * Inverse of getOrder; any value outside 0..3 gives null.
     */
    public static Direction getByOrder(int order) {
        switch (order) {
            case 0:
                return LEFT;
            case 1:
                return TOP;
            case 2:
                return RIGHT;
            case 3:
                return BOTTOM;
            default:
                return null;
        }
    }

    /**
     * Returns a fresh two-element array on each call; the horizontal pair lists RIGHT before LEFT.
     */
    public static Direction[] getDirections(GeographicalPosition position) {
        if (position == GeographicalPosition.VERTICAL) {
            return new Direction[]{TOP, BOTTOM};
        } else {
            return new Direction[]{RIGHT, LEFT};
        }
    }

    public int getAddX() {
        return mAddX;
    }

    public int getAddY() {
        return mAddY;
    }

    public Direction getClockwise() {
        return getClockwise(1);
    }

    /**
     * Steps the order index forward, e.g. LEFT (0) with times 5 gives 5 % 4 = 1, which is TOP; a
     * negative sum such as LEFT with -1 stays -1 and maps to null.
     */
    public Direction getClockwise(int times) {
        return getByOrder((getOrder() + times) % 4);
    }

    public Direction getCounterClockwise() {
        return getCounterClockwise(1);
    }

    public Direction getCounterClockwise(int times) {
        // Reducing times first and adding 8 keeps the sum non-negative, e.g. LEFT with 1 gives (0
        // + 8 - 1) % 4 = 3, which is BOTTOM.
        int mod = times % 4;
        return getByOrder((getOrder() + 8 - mod) % 4);
    }

    public GeographicalPosition getGeographicalPosition() {
        return mGeographicalPosition;
    }

    public int getOrder() {
        switch (this) {
            case LEFT:
                return 0;
            case TOP:
                return 1;
            case RIGHT:
                return 2;
            case BOTTOM:
                return 3;
            default:
                return -1;
        }
    }

    /**
     * Gives the same result as getClockwise(2).
     */
    public Direction opposite() {
        switch (this) {
            case LEFT:
                return RIGHT;
            case TOP:
                return BOTTOM;
            case RIGHT:
                return LEFT;
            case BOTTOM:
                return TOP;
            default:
                return null;
        }
    }
}
