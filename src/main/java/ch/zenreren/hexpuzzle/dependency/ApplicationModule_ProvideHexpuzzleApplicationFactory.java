/*
 * Supplies the HexpuzzleApplication binding to the Dagger graph. get reads the current Context
 * from the stored provider and hands it, with the stored module, to the static
 * provideHexpuzzleApplication, which also works without a factory instance. The factory keeps no
 * result, so every get repeats the provider call and the cast.
 */
package ch.zenreren.hexpuzzle.dependency;

import android.content.Context;

import ch.zenreren.hexpuzzle.HexpuzzleApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideHexpuzzleApplicationFactory implements Factory<HexpuzzleApplication> {
    private final Provider<Context> applicationProvider;
    private final ApplicationModule module;

    public ApplicationModule_ProvideHexpuzzleApplicationFactory(ApplicationModule applicationModule, Provider<Context> applicationProvider) {
        this.module = applicationModule;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationModule_ProvideHexpuzzleApplicationFactory create(ApplicationModule module, Provider<Context> applicationProvider) {
        return new ApplicationModule_ProvideHexpuzzleApplicationFactory(module, applicationProvider);
    }

    public static HexpuzzleApplication provideHexpuzzleApplication(ApplicationModule module, Context context) {
        // checkNotNullFromProvides throws NullPointerException if the module yields null, so a
        // null never leaves this method.
        return Preconditions.checkNotNullFromProvides(module.provideHexpuzzleApplication(context));
    }

    @Override
    public HexpuzzleApplication get() {
        return provideHexpuzzleApplication(this.module, this.applicationProvider.get());
    }
}
