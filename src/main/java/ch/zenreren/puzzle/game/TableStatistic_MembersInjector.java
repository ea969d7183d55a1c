package ch.zenreren.puzzle.game;

import ch.zenreren.puzzle.services.FirebaseService;
import ch.zenreren.puzzle.services.GameService;
import ch.zenreren.puzzle.services.PlayGamesService;

import i8.b_2;

import t8.a_2;

/**
 * Sets the three service fields of a TableStatistic. Each is filled with a lazy handle made from
 * its provider, so no service is built until the field is first read.
 */
public final class TableStatistic_MembersInjector implements b_2<TableStatistic> {
  private final a_2<PlayGamesService> mPlayGamesServiceProvider;

  private final a_2<FirebaseService> mFirebaseServiceProvider;

  private final a_2<GameService> mGameServiceProvider;

  public TableStatistic_MembersInjector(
      a_2<PlayGamesService> mPlayGamesServiceProvider,
      a_2<FirebaseService> mFirebaseServiceProvider,
      a_2<GameService> mGameServiceProvider) {
    this.mPlayGamesServiceProvider = mPlayGamesServiceProvider;
    this.mFirebaseServiceProvider = mFirebaseServiceProvider;
    this.mGameServiceProvider = mGameServiceProvider;
  }

  /**
   * Static entry point that just keeps the three providers. Nothing is resolved here.
   */
  public static b_2<TableStatistic> create(
      a_2<PlayGamesService> mPlayGamesServiceProvider,
      a_2<FirebaseService> mFirebaseServiceProvider,
      a_2<GameService> mGameServiceProvider) {
    return new TableStatistic_MembersInjector(
        mPlayGamesServiceProvider, mFirebaseServiceProvider, mGameServiceProvider);
  }

  @Override
  public void injectMembers(TableStatistic instance) {
    // Each provider is wrapped on every call, so every injected instance gets its own handle, and
    // none of the services is fetched during injection.
    injectMPlayGamesService(instance, s8.b_2.a(mPlayGamesServiceProvider));
    injectMFirebaseService(instance, s8.b_2.a(mFirebaseServiceProvider));
    injectMGameService(instance, s8.b_2.a(mGameServiceProvider));
  }

  public static void injectMPlayGamesService(
      TableStatistic instance, i8.a_2<PlayGamesService> mPlayGamesService) {
    instance.mPlayGamesService = mPlayGamesService;
  }

  public static void injectMFirebaseService(
      TableStatistic instance, i8.a_2<FirebaseService> mFirebaseService) {
    instance.mFirebaseService = mFirebaseService;
  }

  public static void injectMGameService(
      TableStatistic instance, i8.a_2<GameService> mGameService) {
    instance.mGameService = mGameService;
  }
}
