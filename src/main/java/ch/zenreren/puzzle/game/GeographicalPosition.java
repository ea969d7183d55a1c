/*
 * Names the two axes a Direction can lie on and maps each axis to the other.
 */
package ch.zenreren.puzzle.game;

public enum GeographicalPosition {
    HORIZONTAL, VERTICAL;

    public GeographicalPosition opposite() {
        return this == HORIZONTAL ? VERTICAL : HORIZONTAL;
    }
}
