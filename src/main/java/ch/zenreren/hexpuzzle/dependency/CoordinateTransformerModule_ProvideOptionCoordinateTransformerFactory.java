/*
 * Factory for the option-qualified transformer that keeps no state. create always returns one
 * shared factory object, while get and the static provideOptionCoordinateTransformer build a new
 * transformer through the module on every call.
 */
package ch.zenreren.hexpuzzle.dependency;

import ch.zenreren.puzzle.transform.CoordinateTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoordinateTransformerModule_ProvideOptionCoordinateTransformerFactory implements Factory<CoordinateTransformer> {

    // lazily created shared factory instance
    private static final class InstanceHolder {
        /**
         * JVM class initialization runs this once, on the first create call, so each create
         * returns the same object.
         */
        private static final CoordinateTransformerModule_ProvideOptionCoordinateTransformerFactory instance = new CoordinateTransformerModule_ProvideOptionCoordinateTransformerFactory();
    }

    public static CoordinateTransformerModule_ProvideOptionCoordinateTransformerFactory create() {
        return InstanceHolder.instance;
    }

    public static CoordinateTransformer provideOptionCoordinateTransformer() {
        // A null from the module raises NullPointerException here instead of entering the graph.
        return Preconditions.checkNotNullFromProvides(CoordinateTransformerModule.provideOptionCoordinateTransformer());
    }

    @Override
    public CoordinateTransformer get() {
        return provideOptionCoordinateTransformer();
    }
}
