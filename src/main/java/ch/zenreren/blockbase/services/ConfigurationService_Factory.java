/*
 * Lets the injector create ConfigurationService instances. The factory holds providers for the
 * application and the async service; get() resolves both and passes them to newInstance, which
 * calls the constructor directly.
 */
package ch.zenreren.blockbase.services;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.services.AsyncService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationService_Factory implements Factory<ConfigurationService> {
  private final Provider<GameApplication> contextProvider;

  private final Provider<AsyncService> asyncServiceProvider;

  public ConfigurationService_Factory(Provider<GameApplication> contextProvider,
      Provider<AsyncService> asyncServiceProvider) {
    this.contextProvider = contextProvider;
    this.asyncServiceProvider = asyncServiceProvider;
  }

  @Override
  public ConfigurationService get() {
    // No caching: each get() builds a new ConfigurationService from freshly resolved providers, so
    // keeping a single instance is up to the caller.
    return newInstance(contextProvider.get(), asyncServiceProvider.get());
  }

  public static ConfigurationService_Factory create(Provider<GameApplication> contextProvider,
      Provider<AsyncService> asyncServiceProvider) {
    return new ConfigurationService_Factory(contextProvider, asyncServiceProvider);
  }

  public static ConfigurationService newInstance(GameApplication context,
      AsyncService asyncService) {
    return new ConfigurationService(context, asyncService);
  }
}
