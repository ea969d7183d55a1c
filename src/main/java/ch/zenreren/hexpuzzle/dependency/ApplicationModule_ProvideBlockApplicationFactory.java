/*
 * Supplies the BlockApplication binding to the Dagger graph. get fetches a Context from the stored
 * provider and passes it, with the stored module, to the static provideBlockApplication, which
 * callers can also use without a factory instance. No result is kept, so each get repeats the
 * provider call and the cast.
 */
package ch.zenreren.hexpuzzle.dependency;

import android.content.Context;

import ch.zenreren.blockbase.BlockApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBlockApplicationFactory implements Factory<BlockApplication> {
    private final Provider<Context> applicationProvider;
    private final ApplicationModule module;

    public ApplicationModule_ProvideBlockApplicationFactory(ApplicationModule applicationModule, Provider<Context> applicationProvider) {
        this.module = applicationModule;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationModule_ProvideBlockApplicationFactory create(ApplicationModule module, Provider<Context> applicationProvider) {
        return new ApplicationModule_ProvideBlockApplicationFactory(module, applicationProvider);
    }

    public static BlockApplication provideBlockApplication(ApplicationModule module, Context context) {
        // A null result from the module makes checkNotNullFromProvides throw NullPointerException,
        // so a null never leaves this method.
        return Preconditions.checkNotNullFromProvides(module.provideBlockApplication(context));
    }

    @Override
    public BlockApplication get() {
        return provideBlockApplication(this.module, this.applicationProvider.get());
    }
}
