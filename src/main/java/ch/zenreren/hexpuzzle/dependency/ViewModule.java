/*
 * Each static method constructs a new hexpuzzle view for the given Context and returns it typed as
 * the blockbase class of the same simple name. This is why the constructed classes are fully
 * qualified. No view is reused between calls.
 */
package ch.zenreren.hexpuzzle.dependency;

import android.content.Context;

import ch.zenreren.blockbase.view.BlockBackground;
import ch.zenreren.blockbase.view.GridView;
import ch.zenreren.blockbase.view.PieceView;

public class ViewModule {
    protected static BlockBackground provideBlockBackground(Context context) {
        return new ch.zenreren.hexpuzzle.view.BlockBackground(context);
    }

    protected static GridView provideGridView(Context context) {
        return new ch.zenreren.hexpuzzle.view.GridView(context);
    }

    protected static PieceView providePieceView(Context context) {
        return new ch.zenreren.hexpuzzle.view.PieceView(context);
    }
}
