/*
 * Supplies BlockBackground views to the Dagger graph. get fetches a Context from the stored
 * provider and passes it to the static provideBlockBackground, which delegates to ViewModule and
 * can also be called directly. Each get therefore yields a newly built view.
 */
package ch.zenreren.hexpuzzle.dependency;

import android.content.Context;

import ch.zenreren.blockbase.view.BlockBackground;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModule_ProvideBlockBackgroundFactory implements Factory<BlockBackground> {
    private final Provider<Context> contextProvider;

    public ViewModule_ProvideBlockBackgroundFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ViewModule_ProvideBlockBackgroundFactory create(Provider<Context> contextProvider) {
        return new ViewModule_ProvideBlockBackgroundFactory(contextProvider);
    }

    public static BlockBackground provideBlockBackground(Context context) {
        // checkNotNullFromProvides throws NullPointerException on a null module result, so callers
        // never receive null.
        return Preconditions.checkNotNullFromProvides(ViewModule.provideBlockBackground(context));
    }

    @Override
    public BlockBackground get() {
        return provideBlockBackground(this.contextProvider.get());
    }
}
