package ch.zenreren.puzzle.viewmodel;

/**
 * State of the game on a table. The values are stored in the game table and must stay stable;
 * the finished states lie above STARTED, so input is accepted only up to STARTED.
 */
public enum GameState {
    NONE(0),
    STARTED(1),
    WON(2),
    LOST(3),
    /**
     * A new constant needs a value not yet used; getStateByValue returns the first match, so a
     * repeated value would hide the later constant.
     */
    SEE_RESULT(4);

    private final int mValue;

    GameState(int value) {
        mValue = value;
    }

    /**
     * Inverse of getValue; unknown values yield NONE, never null.
     */
    public static GameState getStateByValue(int value) {
        for (GameState state : values()) {
            if (state.mValue == value) {
                return state;
            }
        }
        return NONE;
    }

    public int getValue() {
        return mValue;
    }
}
