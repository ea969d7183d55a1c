package ch.zenreren.blockbase.data;

import ch.zenreren.puzzle.viewmodel.GameState;

/**
 * This represents the state of a game.
 */
public class Game {
    /**
     * Primary key, also pointing to the table this game is played on.
     */
    public int tableId;

    public GameState state;

    /**
     * Stored as a BLOB that may not be NULL.
     */
    public byte[] field;
}
