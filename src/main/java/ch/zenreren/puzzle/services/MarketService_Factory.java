/*
 * A Dagger factory for MarketService. It holds providers for the application and the async
 * service. get() reads both providers and builds a new instance through newInstance on every call,
 * and each new MarketService starts loading its rating settings on the async service.
 */
package ch.zenreren.puzzle.services;

import ch.zenreren.puzzle.GameApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketService_Factory implements Factory<MarketService> {
  private final Provider<GameApplication> contextProvider;

  private final Provider<AsyncService> asyncServiceProvider;

  public MarketService_Factory(Provider<GameApplication> contextProvider,
      Provider<AsyncService> asyncServiceProvider) {
    this.contextProvider = contextProvider;
    this.asyncServiceProvider = asyncServiceProvider;
  }

  @Override
  public MarketService get() {
    return newInstance(contextProvider.get(), asyncServiceProvider.get());
  }

  public static MarketService_Factory create(Provider<GameApplication> contextProvider,
      Provider<AsyncService> asyncServiceProvider) {
    return new MarketService_Factory(contextProvider, asyncServiceProvider);
  }

  public static MarketService newInstance(GameApplication context, AsyncService asyncService) {
    return new MarketService(context, asyncService);
  }
}
