/*
 * Sets the six dependencies of an already constructed hexpuzzle GameViewModel. Each assignment is
 * passed to the matching static method of the blockbase GameViewModel_MembersInjector. The
 * providers are fixed at construction, so one injector can fill any number of instances.
 * injectMembers() repeats exactly the steps GameViewModel_Factory.get() takes after building its
 * instance, in the same order.
 */
package ch.zenreren.hexpuzzle.viewmodel;

import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.blockbase.services.GameService;
import ch.zenreren.blockbase.viewmodel.PieceOptionsModel;
import ch.zenreren.puzzle.game.TableStatistic;
import ch.zenreren.puzzle.services.PlayGamesService;
import ch.zenreren.puzzle.services.SocialService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} is a type that injects the dependencies of an instance.
 */
public final class GameViewModel_MembersInjector implements MembersInjector<GameViewModel> {
  /**
   * This provider and the social service provider are wrapped in DoubleCheck.lazy at injection
   * time rather than called directly.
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
   * Same as calling the constructor. The result is typed as the MembersInjector interface.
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
    // A fresh Lazy is made on each injectMembers() call. Two instances injected here therefore
    // share a data creator only if the provider itself returns one shared object.
    ch.zenreren.blockbase.viewmodel.GameViewModel_MembersInjector.injectMDataCreator(instance, DoubleCheck.lazy(mDataCreatorProvider));
    // Unlike the lazy pair, this and the three calls after it invoke their providers immediately.
    // A provider that throws here stops injectMembers() and leaves the remaining fields unset.
    ch.zenreren.blockbase.viewmodel.GameViewModel_MembersInjector.injectMPlayGamesService(instance, mPlayGamesServiceProvider.get());
    ch.zenreren.blockbase.viewmodel.GameViewModel_MembersInjector.injectMSocialService(instance, DoubleCheck.lazy(mSocialServiceProvider));
    ch.zenreren.blockbase.viewmodel.GameViewModel_MembersInjector.injectMGameService(instance, mGameServiceProvider.get());
    ch.zenreren.blockbase.viewmodel.GameViewModel_MembersInjector.injectMStatistic(instance, mStatisticProvider.get());
    ch.zenreren.blockbase.viewmodel.GameViewModel_MembersInjector.injectMPieceOptionsModel(instance, mPieceOptionsModelProvider.get());
  }
}
