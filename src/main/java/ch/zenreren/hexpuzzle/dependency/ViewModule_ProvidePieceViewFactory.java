/*
 * Supplies PieceView views to the Dagger graph. get pulls a Context from the stored provider and
 * hands it to the static providePieceView, which delegates to ViewModule and can be called
 * directly too. Each get yields a newly built view.
 */
package ch.zenreren.hexpuzzle.dependency;

import android.content.Context;

import ch.zenreren.blockbase.view.PieceView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModule_ProvidePieceViewFactory implements Factory<PieceView> {
    private final Provider<Context> contextProvider;

    public ViewModule_ProvidePieceViewFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ViewModule_ProvidePieceViewFactory create(Provider<Context> contextProvider) {
        return new ViewModule_ProvidePieceViewFactory(contextProvider);
    }

    public static PieceView providePieceView(Context context) {
        // A null module result makes checkNotNullFromProvides throw NullPointerException, so
        // callers never get null.
        return Preconditions.checkNotNullFromProvides(ViewModule.providePieceView(context));
    }

    @Override
    public PieceView get() {
        return providePieceView(this.contextProvider.get());
    }
}
