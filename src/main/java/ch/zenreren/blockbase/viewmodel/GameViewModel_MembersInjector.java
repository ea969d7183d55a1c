/*
 * Fills the dependency fields of a GameViewModel from six providers stored at construction.
 * injectMembers takes the fields in a fixed order and passes each value to its own static setter.
 * The data creator and the social service are wrapped with DoubleCheck.lazy, so their providers
 * run only on first use and the result is then reused. The other four are fetched at once with
 * get(). The static setters can also be called alone to set a single field.
 */
package ch.zenreren.blockbase.viewmodel;

import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.blockbase.services.GameService;
import ch.zenreren.puzzle.game.TableStatistic;
import ch.zenreren.puzzle.services.PlayGamesService;
import ch.zenreren.puzzle.services.SocialService;

import dagger.Lazy;
import dagger.MembersInjector;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GameViewModel_MembersInjector implements MembersInjector<GameViewModel> {
  /**
   * Read only through a Lazy wrapper in injectMembers, never with a direct get().
   */
  private final Provider<BlockDataCreator> mDataCreatorProvider;

  private final Provider<PlayGamesService> mPlayGamesServiceProvider;

  private final Provider<SocialService> mSocialServiceProvider;

  private final Provider<GameService> mGameServiceProvider;

  private final Provider<TableStatistic> mStatisticProvider;

  private final Provider<PieceOptionsModel> mPieceOptionsModelProvider;

  public GameViewModel_MembersInjector(Provider<BlockDataCreator> mDataCreatorProvider,
      Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<SocialService> mSocialServiceProvider,
      Provider<GameService> mGameServiceProvider, Provider<TableStatistic> mStatisticProvider,
      Provider<PieceOptionsModel> mPieceOptionsModelProvider) {
    this.mDataCreatorProvider = mDataCreatorProvider;
    this.mPlayGamesServiceProvider = mPlayGamesServiceProvider;
    this.mSocialServiceProvider = mSocialServiceProvider;
    this.mGameServiceProvider = mGameServiceProvider;
    this.mStatisticProvider = mStatisticProvider;
    this.mPieceOptionsModelProvider = mPieceOptionsModelProvider;
  }

  /**
   * Static factory that is the same as the constructor; the six providers must be passed in the
   * same order.
   */
  public static MembersInjector<GameViewModel> create(
      Provider<BlockDataCreator> mDataCreatorProvider,
      Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<SocialService> mSocialServiceProvider,
      Provider<GameService> mGameServiceProvider, Provider<TableStatistic> mStatisticProvider,
      Provider<PieceOptionsModel> mPieceOptionsModelProvider) {
    return new GameViewModel_MembersInjector(mDataCreatorProvider, mPlayGamesServiceProvider, mSocialServiceProvider, mGameServiceProvider, mStatisticProvider, mPieceOptionsModelProvider);
  }

  @Override
  public void injectMembers(GameViewModel instance) {
    // The provider is not called here: the first get() on the Lazy calls it once, and later get()
    // calls return that same BlockDataCreator.
    injectMDataCreator(instance, DoubleCheck.lazy(mDataCreatorProvider));
    // Unlike the two lazy fields, this value is built now, so it exists before injectMembers
    // returns.
    injectMPlayGamesService(instance, mPlayGamesServiceProvider.get());
    injectMSocialService(instance, DoubleCheck.lazy(mSocialServiceProvider));
    injectMGameService(instance, mGameServiceProvider.get());
    injectMStatistic(instance, mStatisticProvider.get());
    injectMPieceOptionsModel(instance, mPieceOptionsModelProvider.get());
  }

  public static void injectMDataCreator(GameViewModel instance, Lazy<BlockDataCreator> mDataCreator) {
    // Writes the field directly, so GameViewModel.mDataCreator must not be private.
    instance.mDataCreator = mDataCreator;
  }

  public static void injectMPlayGamesService(GameViewModel instance,
      PlayGamesService mPlayGamesService) {
    instance.mPlayGamesService = mPlayGamesService;
  }

  public static void injectMSocialService(GameViewModel instance,
      Lazy<SocialService> mSocialService) {
    instance.mSocialService = mSocialService;
  }

  public static void injectMGameService(GameViewModel instance, GameService mGameService) {
    instance.mGameService = mGameService;
  }

  public static void injectMStatistic(GameViewModel instance, TableStatistic mStatistic) {
    instance.mStatistic = mStatistic;
  }

  public static void injectMPieceOptionsModel(GameViewModel instance,
      PieceOptionsModel mPieceOptionsModel) {
    instance.mPieceOptionsModel = mPieceOptionsModel;
  }
}
