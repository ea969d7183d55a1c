/*
 * Dagger factory that builds a PlayGamesRepository with its no-argument constructor, then sets the
 * context and Firebase service through static helpers of the base class's members injector.
 * create() only stores the two providers; both are queried on each get() call, which always
 * returns a new repository.
 */
package ch.zenreren.hexpuzzle.data;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.services.FirebaseService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayGamesRepository_Factory implements Factory<PlayGamesRepository> {
  private final Provider<GameApplication> mContextProvider;

  private final Provider<FirebaseService> mFirebaseServiceProvider;

  public PlayGamesRepository_Factory(Provider<GameApplication> mContextProvider,
      Provider<FirebaseService> mFirebaseServiceProvider) {
    this.mContextProvider = mContextProvider;
    this.mFirebaseServiceProvider = mFirebaseServiceProvider;
  }

  @Override
  public PlayGamesRepository get() {
    // Construction comes before injection, so the constructor runs while the context and Firebase
    // service are still unset.
    PlayGamesRepository instance = newInstance();
    ch.zenreren.puzzle.data.PlayGamesRepository_MembersInjector.injectMContext(instance, mContextProvider.get());
    ch.zenreren.puzzle.data.PlayGamesRepository_MembersInjector.injectMFirebaseService(instance,
        mFirebaseServiceProvider.get());
    return instance;
  }

  public static PlayGamesRepository_Factory create(
      Provider<GameApplication> mContextProvider,
      Provider<FirebaseService> mFirebaseServiceProvider) {
    return new PlayGamesRepository_Factory(mContextProvider, mFirebaseServiceProvider);
  }

  public static PlayGamesRepository newInstance() {
    return new PlayGamesRepository();
  }
}
