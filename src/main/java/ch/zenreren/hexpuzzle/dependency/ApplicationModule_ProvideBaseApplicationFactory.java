/*
 * Supplies the GameApplication binding to the Dagger graph. get pulls the current Context from the
 * stored provider and passes it, with the stored module, to the static provideBaseApplication,
 * which can also be called directly without a factory. Nothing is cached, so every get repeats the
 * provider call and the cast.
 */
package ch.zenreren.hexpuzzle.dependency;

import android.content.Context;

import ch.zenreren.puzzle.GameApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideBaseApplicationFactory implements Factory<GameApplication> {
    private final Provider<Context> applicationProvider;
    private final ApplicationModule module;

    public ApplicationModule_ProvideBaseApplicationFactory(ApplicationModule applicationModule, Provider<Context> applicationProvider) {
        this.module = applicationModule;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationModule_ProvideBaseApplicationFactory create(ApplicationModule module, Provider<Context> applicationProvider) {
        return new ApplicationModule_ProvideBaseApplicationFactory(module, applicationProvider);
    }

    public static GameApplication provideBaseApplication(ApplicationModule module, Context context) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // null never leaves this method.
        return Preconditions.checkNotNullFromProvides(module.provideBaseApplication(context));
    }

    @Override
    public GameApplication get() {
        return provideBaseApplication(this.module, this.applicationProvider.get());
    }
}
