/*
 * Factory for the game-qualified transformer that keeps no state. create always returns one shared
 * factory object, while get and the static provideGameCoordinateTransformer build a new
 * transformer through the module on each call.
 */
package ch.zenreren.hexpuzzle.dependency;

import ch.zenreren.puzzle.transform.CoordinateTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoordinateTransformerModule_ProvideGameCoordinateTransformerFactory implements Factory<CoordinateTransformer> {

    // lazily created shared factory instance
    private static final class InstanceHolder {
        /**
         * JVM class initialization runs this once, on the first create call, so every create
         * returns the same object.
         */
        private static final CoordinateTransformerModule_ProvideGameCoordinateTransformerFactory instance = new CoordinateTransformerModule_ProvideGameCoordinateTransformerFactory();
    }

    public static CoordinateTransformerModule_ProvideGameCoordinateTransformerFactory create() {
        return InstanceHolder.instance;
    }

    public static CoordinateTransformer provideGameCoordinateTransformer() {
        // A null from the module raises NullPointerException here instead of entering the graph.
        return Preconditions.checkNotNullFromProvides(CoordinateTransformerModule.provideGameCoordinateTransformer());
    }

    @Override
    public CoordinateTransformer get() {
        return provideGameCoordinateTransformer();
    }
}
