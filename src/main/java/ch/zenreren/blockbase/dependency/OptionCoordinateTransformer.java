package ch.zenreren.blockbase.dependency;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Contains an instance of type {link CoordinateTransformer} that is suited for coordinates in the Options view.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface OptionCoordinateTransformer {
}
