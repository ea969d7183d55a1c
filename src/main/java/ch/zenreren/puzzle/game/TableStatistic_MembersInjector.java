/*
 * Fills the three service fields of a TableStatistic with lazy wrappers around their providers. A
 * caller builds the injector with create, passing one provider per service, then calls
 * injectMembers on each TableStatistic. injectMembers wraps each provider in DoubleCheck.lazy, so
 * a service is looked up on the first get() and that Lazy keeps the value for later calls. The
 * static inject methods write the fields directly, so those fields must be reachable from this
 * package.
 */
package ch.zenreren.puzzle.game;

import ch.zenreren.puzzle.services.FirebaseService;
import ch.zenreren.puzzle.services.GameService;
import ch.zenreren.puzzle.services.PlayGamesService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TableStatistic_MembersInjector implements MembersInjector<TableStatistic> {
  private final Provider<PlayGamesService> mPlayGamesServiceProvider;

  private final Provider<FirebaseService> mFirebaseServiceProvider;

  private final Provider<GameService> mGameServiceProvider;

  public TableStatistic_MembersInjector(
      Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<GameService> mGameServiceProvider) {
    this.mPlayGamesServiceProvider = mPlayGamesServiceProvider;
    this.mFirebaseServiceProvider = mFirebaseServiceProvider;
    this.mGameServiceProvider = mGameServiceProvider;
  }

  public static MembersInjector<TableStatistic> create(
      Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<GameService> mGameServiceProvider) {
    return new TableStatistic_MembersInjector(
        mPlayGamesServiceProvider, mFirebaseServiceProvider, mGameServiceProvider);
  }

  @Override
  public void injectMembers(TableStatistic instance) {
    // Each call wraps the providers in new Lazy objects, so two TableStatistic instances never
    // share a Lazy. Whether they share a service depends on what the provider returns.
    injectMPlayGamesService(instance, DoubleCheck.lazy(mPlayGamesServiceProvider));
    injectMFirebaseService(instance, DoubleCheck.lazy(mFirebaseServiceProvider));
    injectMGameService(instance, DoubleCheck.lazy(mGameServiceProvider));
  }

  /**
   * Can be called alone to set one field without touching the other two.
   */
  public static void injectMPlayGamesService(
      TableStatistic instance, Lazy<PlayGamesService> mPlayGamesService) {
    instance.mPlayGamesService = mPlayGamesService;
  }

  public static void injectMFirebaseService(
      TableStatistic instance, Lazy<FirebaseService> mFirebaseService) {
    instance.mFirebaseService = mFirebaseService;
  }

  public static void injectMGameService(
      TableStatistic instance, Lazy<GameService> mGameService) {
    instance.mGameService = mGameService;
  }
}
