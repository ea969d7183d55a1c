/*
 * Builds hexpuzzle GameViewModel instances. get() first constructs one from the Application alone
 * and then sets six dependencies on it. It does this through the static methods of the blockbase
 * GameViewModel_MembersInjector, in the same order that this package's MembersInjector uses. The
 * seven providers are fixed when the factory is made. Each get() call asks them again, so two view
 * models share a dependency only if its provider hands out the same object.
 */
package ch.zenreren.hexpuzzle.viewmodel;

import android.app.Application;

import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.blockbase.services.GameService;
import ch.zenreren.blockbase.viewmodel.PieceOptionsModel;
import ch.zenreren.puzzle.game.TableStatistic;
import ch.zenreren.puzzle.services.PlayGamesService;
import ch.zenreren.puzzle.services.SocialService;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameViewModel_Factory implements Factory<GameViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<BlockDataCreator> mDataCreatorProvider;

  private final Provider<PlayGamesService> mPlayGamesServiceProvider;

  private final Provider<SocialService> mSocialServiceProvider;

  private final Provider<GameService> mGameServiceProvider;

  private final Provider<TableStatistic> mStatisticProvider;

  private final Provider<PieceOptionsModel> mPieceOptionsModelProvider;

  public GameViewModel_Factory(Provider<Application> applicationProvider,
      Provider<BlockDataCreator> mDataCreatorProvider,
      Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<SocialService> mSocialServiceProvider,
      Provider<GameService> mGameServiceProvider, Provider<TableStatistic> mStatisticProvider,
      Provider<PieceOptionsModel> mPieceOptionsModelProvider) {
    this.applicationProvider = applicationProvider;
    this.mDataCreatorProvider = mDataCreatorProvider;
    this.mPlayGamesServiceProvider = mPlayGamesServiceProvider;
    this.mSocialServiceProvider = mSocialServiceProvider;
    this.mGameServiceProvider = mGameServiceProvider;
    this.mStatisticProvider = mStatisticProvider;
    this.mPieceOptionsModelProvider = mPieceOptionsModelProvider;
  }

  @Override
  public GameViewModel get() {
    // Only the Application reaches the constructor. Every other dependency is assigned afterwards,
    // so code running inside the constructors cannot use them yet.
    GameViewModel instance = newInstance(applicationProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it on its first get() and returns
    // that same value afterwards. The data creator is therefore built only when the view model
    // first asks for it.
    ch.zenreren.blockbase.viewmodel.GameViewModel_MembersInjector.injectMDataCreator(instance, DoubleCheck.lazy(mDataCreatorProvider));
    // This and the three injections after it call their providers right away. If one of them
    // throws, get() fails before the later fields are set and returns no instance.
    ch.zenreren.blockbase.viewmodel.GameViewModel_MembersInjector.injectMPlayGamesService(instance, mPlayGamesServiceProvider.get());
    // The social service is also passed lazily, like the data creator.
    ch.zenreren.blockbase.viewmodel.GameViewModel_MembersInjector.injectMSocialService(instance, DoubleCheck.lazy(mSocialServiceProvider));
    ch.zenreren.blockbase.viewmodel.GameViewModel_MembersInjector.injectMGameService(instance, mGameServiceProvider.get());
    ch.zenreren.blockbase.viewmodel.GameViewModel_MembersInjector.injectMStatistic(instance, mStatisticProvider.get());
    ch.zenreren.blockbase.viewmodel.GameViewModel_MembersInjector.injectMPieceOptionsModel(instance, mPieceOptionsModelProvider.get());
    return instance;
  }

  /**
   * Does the same as the constructor. Each call returns a new factory around the given providers.
   */
  public static GameViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<BlockDataCreator> mDataCreatorProvider,
      Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<SocialService> mSocialServiceProvider,
      Provider<GameService> mGameServiceProvider, Provider<TableStatistic> mStatisticProvider,
      Provider<PieceOptionsModel> mPieceOptionsModelProvider) {
    return new GameViewModel_Factory(applicationProvider, mDataCreatorProvider, mPlayGamesServiceProvider, mSocialServiceProvider, mGameServiceProvider, mStatisticProvider, mPieceOptionsModelProvider);
  }

  /**
   * Creates the view model without any of the six member injections that get() performs
   * afterwards.
   */
  public static GameViewModel newInstance(Application application) {
    return new GameViewModel(application);
  }
}
