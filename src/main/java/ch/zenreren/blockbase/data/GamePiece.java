package ch.zenreren.blockbase.data;

/**
 * Connects a piece to a game table with a specific id (important, because a game can have the same
 * piece multiple times).
 */
public class GamePiece {
    /**
     * Auto-assigned on insert.
     */
    protected int gamePieceId;

    public int tableId;

    public int pieceId;

    /**
     * Position of the piece in the game, unique per table.
     */
    public int index;
}
