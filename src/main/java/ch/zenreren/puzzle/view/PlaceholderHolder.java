/*
 * Declares an empty final class with no fields or methods.
 */
package ch.zenreren.puzzle.view;

public final class PlaceholderHolder {
    
    /* Empty */
}
