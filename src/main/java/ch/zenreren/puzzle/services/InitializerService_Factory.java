/*
 * A Dagger factory for InitializerService. It holds providers for the async service and the set of
 * initializables. Each get() call reads both providers and builds a new instance through
 * newInstance. Being in the same package lets it call the protected constructor.
 */
package ch.zenreren.puzzle.services;

import java.util.Set;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InitializerService_Factory implements Factory<InitializerService> {
  private final Provider<AsyncService> asyncServiceProvider;

  private final Provider<Set<IInitializable>> initializablesProvider;

  public InitializerService_Factory(Provider<AsyncService> asyncServiceProvider,
      Provider<Set<IInitializable>> initializablesProvider) {
    this.asyncServiceProvider = asyncServiceProvider;
    this.initializablesProvider = initializablesProvider;
  }

  @Override
  public InitializerService get() {
    // The providers are read on every call, so each call yields a separate InitializerService.
    return newInstance(asyncServiceProvider.get(), initializablesProvider.get());
  }

  public static InitializerService_Factory create(Provider<AsyncService> asyncServiceProvider,
      Provider<Set<IInitializable>> initializablesProvider) {
    return new InitializerService_Factory(asyncServiceProvider, initializablesProvider);
  }

  public static InitializerService newInstance(AsyncService asyncService,
      Set<IInitializable> initializables) {
    return new InitializerService(asyncService, initializables);
  }
}
