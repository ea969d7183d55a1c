package ch.zenreren.blockbase.services;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.services.AsyncService;

import s8.c_2;

import t8.a_2;

/**
 * Dependency factory for the configuration service; it exists because the service constructor is
 * protected and this class shares its package.
 */
public final class ConfigurationService_Factory implements c_2<ConfigurationService> {
  private final a_2<GameApplication> contextProvider;

  private final a_2<AsyncService> asyncServiceProvider;

  public ConfigurationService_Factory(a_2<GameApplication> contextProvider,
      a_2<AsyncService> asyncServiceProvider) {
    this.contextProvider = contextProvider;
    this.asyncServiceProvider = asyncServiceProvider;
  }

  @Override
  public ConfigurationService get() {
    // Every get() resolves the providers again and constructs a new service instance.
    return newInstance(contextProvider.get(), asyncServiceProvider.get());
  }

  public static ConfigurationService_Factory create(a_2<GameApplication> contextProvider,
      a_2<AsyncService> asyncServiceProvider) {
    return new ConfigurationService_Factory(contextProvider, asyncServiceProvider);
  }

  public static ConfigurationService newInstance(GameApplication context,
      AsyncService asyncService) {
    return new ConfigurationService(context, asyncService);
  }
}
