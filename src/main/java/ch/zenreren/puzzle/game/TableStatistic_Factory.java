/*
 * Builds TableStatistic instances for Dagger. get() creates one with the no-argument constructor,
 * then hands it three DoubleCheck.lazy wrappers, one per service provider, through
 * TableStatistic_MembersInjector. DoubleCheck.lazy resolves its provider on the first get() and
 * caches the object, so no service is obtained until the statistic first uses it.
 */
package ch.zenreren.puzzle.game;

import ch.zenreren.puzzle.services.FirebaseService;
import ch.zenreren.puzzle.services.GameService;
import ch.zenreren.puzzle.services.PlayGamesService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class TableStatistic_Factory implements Factory<TableStatistic> {
  private final Provider<PlayGamesService> mPlayGamesServiceProvider;

  private final Provider<FirebaseService> mFirebaseServiceProvider;

  private final Provider<GameService> mGameServiceProvider;

  public TableStatistic_Factory(Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<GameService> mGameServiceProvider) {
    this.mPlayGamesServiceProvider = mPlayGamesServiceProvider;
    this.mFirebaseServiceProvider = mFirebaseServiceProvider;
    this.mGameServiceProvider = mGameServiceProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same three providers.
   */
  public static TableStatistic_Factory create(Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<GameService> mGameServiceProvider) {
    return new TableStatistic_Factory(mPlayGamesServiceProvider, mFirebaseServiceProvider, mGameServiceProvider);
  }

  /**
   * Returns an instance whose Lazy service fields are still unset.
   */
  public static TableStatistic newInstance() {
    return new TableStatistic();
  }

  @Override
  public TableStatistic get() {
    // Each call yields a new TableStatistic with its own Lazy wrappers, so objects cached in one
    // wrapper are not shared with other instances through it.
    TableStatistic instance = newInstance();
    TableStatistic_MembersInjector.injectMPlayGamesService(instance, DoubleCheck.lazy(mPlayGamesServiceProvider));
    TableStatistic_MembersInjector.injectMFirebaseService(instance, DoubleCheck.lazy(mFirebaseServiceProvider));
    TableStatistic_MembersInjector.injectMGameService(instance, DoubleCheck.lazy(mGameServiceProvider));
    return instance;
  }
}
