/*
 * Dagger members injector that writes the application and the Firebase service into a
 * PlayGamesRepository's protected fields after the repository is constructed.
 */
package ch.zenreren.puzzle.data;

import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.services.FirebaseService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayGamesRepository_MembersInjector implements MembersInjector<PlayGamesRepository> {
  private final Provider<GameApplication> mContextProvider;

  private final Provider<FirebaseService> mFirebaseServiceProvider;

  public PlayGamesRepository_MembersInjector(
      Provider<GameApplication> mContextProvider,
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
    // Each call takes a value from its provider, so what gets injected depends on that provider's
    // scope; the repository needs both fields set before its first query.
    injectMContext(instance, mContextProvider.get());
    injectMFirebaseService(instance, mFirebaseServiceProvider.get());
  }

  /**
   * Static, so a single field can be set without an injector instance.
   */
  public static void injectMContext(PlayGamesRepository instance, GameApplication mContext) {
    instance.mContext = mContext;
  }

  public static void injectMFirebaseService(PlayGamesRepository instance,
      FirebaseService mFirebaseService) {
    instance.mFirebaseService = mFirebaseService;
  }
}
