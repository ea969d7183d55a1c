/*
 * Dagger factory that builds PlayGamesService. It keeps one provider for each constructor
 * argument. get reads the context and async service directly, and wraps the firebase, game and
 * repository providers in DoubleCheck.lazy. Those three services are therefore resolved only on
 * first use, then cached by their wrapper. create and newInstance are static entry points with the
 * same arguments.
 */
package ch.zenreren.puzzle.services;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.data.PlayGamesRepository;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayGamesService_Factory implements Factory<PlayGamesService> {
  private final Provider<GameApplication> contextProvider;

  private final Provider<AsyncService> asyncServiceProvider;

  private final Provider<FirebaseService> firebaseServiceProvider;

  private final Provider<GameService> gameServiceProvider;

  private final Provider<PlayGamesRepository> repositoryProvider;

  public PlayGamesService_Factory(Provider<GameApplication> contextProvider,
      Provider<AsyncService> asyncServiceProvider,
      Provider<FirebaseService> firebaseServiceProvider, Provider<GameService> gameServiceProvider,
      Provider<PlayGamesRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.asyncServiceProvider = asyncServiceProvider;
    this.firebaseServiceProvider = firebaseServiceProvider;
    this.gameServiceProvider = gameServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlayGamesService get() {
    // Each call builds a new service with new Lazy wrappers. The new service queues its own
    // initialization.
    return newInstance(contextProvider.get(), asyncServiceProvider.get(), DoubleCheck.lazy(firebaseServiceProvider), DoubleCheck.lazy(gameServiceProvider), DoubleCheck.lazy(repositoryProvider));
  }

  public static PlayGamesService_Factory create(Provider<GameApplication> contextProvider,
      Provider<AsyncService> asyncServiceProvider,
      Provider<FirebaseService> firebaseServiceProvider, Provider<GameService> gameServiceProvider,
      Provider<PlayGamesRepository> repositoryProvider) {
    return new PlayGamesService_Factory(contextProvider, asyncServiceProvider, firebaseServiceProvider, gameServiceProvider, repositoryProvider);
  }

  public static PlayGamesService newInstance(GameApplication context, AsyncService asyncService,
      Lazy<FirebaseService> firebaseService, Lazy<GameService> gameService,
      Lazy<PlayGamesRepository> repository) {
    return new PlayGamesService(context, asyncService, firebaseService, gameService, repository);
  }
}
