/*
 * Supplies GridView views to the Dagger graph. get fetches a Context from the stored provider and
 * hands it to the static provideGridView, which delegates to ViewModule and also works without a
 * factory. Every get builds a new view.
 */
package ch.zenreren.hexpuzzle.dependency;

import android.content.Context;

import ch.zenreren.blockbase.view.GridView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModule_ProvideGridViewFactory implements Factory<GridView> {
    private final Provider<Context> contextProvider;

    public ViewModule_ProvideGridViewFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ViewModule_ProvideGridViewFactory create(Provider<Context> contextProvider) {
        return new ViewModule_ProvideGridViewFactory(contextProvider);
    }

    public static GridView provideGridView(Context context) {
        // A null module result makes checkNotNullFromProvides throw NullPointerException rather
        // than return.
        return Preconditions.checkNotNullFromProvides(ViewModule.provideGridView(context));
    }

    @Override
    public GridView get() {
        return provideGridView(this.contextProvider.get());
    }
}
