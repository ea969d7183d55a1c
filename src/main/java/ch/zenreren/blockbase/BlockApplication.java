/*
 * Abstract application base for block games, adding nothing to GameApplication's behaviour.
 */
package ch.zenreren.blockbase;

import ch.zenreren.puzzle.GameApplication;

public abstract class BlockApplication extends GameApplication {

    public BlockApplication() {
        super();
    }

}
