/*
 * Hands back the given Context under three application types by casting it, so each method returns
 * that very object. A Context that is not an instance of the requested type throws
 * ClassCastException.
 */
package ch.zenreren.hexpuzzle.dependency;

import android.content.Context;

import ch.zenreren.blockbase.BlockApplication;
import ch.zenreren.hexpuzzle.HexpuzzleApplication;
import ch.zenreren.puzzle.GameApplication;

public class ApplicationModule {
    protected GameApplication provideBaseApplication(Context context) {
        return (GameApplication) context;
    }

    protected BlockApplication provideBlockApplication(Context context) {
        return (BlockApplication) context;
    }

    protected HexpuzzleApplication provideHexpuzzleApplication(Context context) {
        return (HexpuzzleApplication) context;
    }
}
