/*
 * Supplies two CoordinateTransformer bindings that differ only in their qualifier annotation. Both
 * methods build a new HexCoordinateTransformer with identical constructor arguments on every call,
 * so the two bindings never share an instance.
 */
package ch.zenreren.hexpuzzle.dependency;

import ch.zenreren.blockbase.dependency.GameCoordinateTransformer;
import ch.zenreren.blockbase.dependency.OptionCoordinateTransformer;
import ch.zenreren.puzzle.transform.CoordinateTransformer;
import ch.zenreren.puzzle.transform.HexCoordinateTransformer;

public class CoordinateTransformerModule {
    @GameCoordinateTransformer
    protected static CoordinateTransformer provideGameCoordinateTransformer() {
        return new HexCoordinateTransformer(0.0F, 0.0F, 0);
    }

    @OptionCoordinateTransformer
    protected static CoordinateTransformer provideOptionCoordinateTransformer() {
        return new HexCoordinateTransformer(0.0F, 0.0F, 0);
    }
}
