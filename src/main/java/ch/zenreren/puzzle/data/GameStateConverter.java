/*
 * Maps a GameState to and from the int stored for it, using GameState's own value lookup.
 */
package ch.zenreren.puzzle.data;

import ch.zenreren.puzzle.viewmodel.GameState;

public class GameStateConverter {
    public static int fromGameState(GameState gameState) {
        return gameState.getValue();
    }
    public static GameState toGameState(int value) {
        return GameState.getStateByValue(value);
    }
}
