/*
 * Dagger members injector that sets the context and Firebase service on a PlayGamesRepository
 * created elsewhere, using the same base-class helpers as the factory. The providers are queried
 * on each injectMembers call rather than when the injector is built. Repeated injection can
 * therefore assign different objects if a provider returns new ones.
 */
package ch.zenreren.hexpuzzle.data;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.services.FirebaseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayGamesRepository_MembersInjector implements MembersInjector<PlayGamesRepository> {
  private final Provider<GameApplication> mContextProvider;

  private final Provider<FirebaseService> mFirebaseServiceProvider;

  public PlayGamesRepository_MembersInjector(Provider<GameApplication> mContextProvider,
      Provider<FirebaseService> mFirebaseServiceProvider) {
    this.mContextProvider = mContextProvider;
    this.mFirebaseServiceProvider = mFirebaseServiceProvider;
  }

  public static MembersInjector<PlayGamesRepository> create(
      Provider<GameApplication> mContextProvider,
      Provider<FirebaseService> mFirebaseServiceProvider) {
    return new PlayGamesRepository_MembersInjector(mContextProvider, mFirebaseServiceProvider);
  }

  @Override
  public void injectMembers(PlayGamesRepository instance) {
    ch.zenreren.puzzle.data.PlayGamesRepository_MembersInjector.injectMContext(instance, mContextProvider.get());
    ch.zenreren.puzzle.data.PlayGamesRepository_MembersInjector.injectMFirebaseService(instance,
        mFirebaseServiceProvider.get());
  }
}
