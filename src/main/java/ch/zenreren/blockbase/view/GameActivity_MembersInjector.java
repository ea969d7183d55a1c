/*
 * Fills a GameActivity's injected fields. The four base-class services go through
 * BaseActivity_MembersInjector, and mFirebaseService is set here. The market, play-games, social
 * and Firebase services are wrapped with DoubleCheck.lazy, so each is created on its first get and
 * reused afterwards. The initializer service alone is resolved at injection time. The static
 * create factory does the same as the constructor.
 */
package ch.zenreren.blockbase.view;

import ch.zenreren.puzzle.services.FirebaseService;
import ch.zenreren.puzzle.services.InitializerService;
import ch.zenreren.puzzle.services.MarketService;
import ch.zenreren.puzzle.services.PlayGamesService;
import ch.zenreren.puzzle.services.SocialService;
import ch.zenreren.puzzle.view.BaseActivity_MembersInjector;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GameActivity_MembersInjector implements MembersInjector<GameActivity> {
  /**
   * The five providers are kept and used only inside injectMembers.
   */
  private final Provider<MarketService> mMarketServiceProvider;

  private final Provider<PlayGamesService> mPlayGamesServiceProvider;

  private final Provider<SocialService> mSocialServiceProvider;

  private final Provider<InitializerService> mInitializerServiceProvider;

  private final Provider<FirebaseService> mFirebaseServiceProvider;

  public GameActivity_MembersInjector(Provider<MarketService> mMarketServiceProvider,
      Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<SocialService> mSocialServiceProvider,
      Provider<InitializerService> mInitializerServiceProvider,
      Provider<FirebaseService> mFirebaseServiceProvider) {
    this.mMarketServiceProvider = mMarketServiceProvider;
    this.mPlayGamesServiceProvider = mPlayGamesServiceProvider;
    this.mSocialServiceProvider = mSocialServiceProvider;
    this.mInitializerServiceProvider = mInitializerServiceProvider;
    this.mFirebaseServiceProvider = mFirebaseServiceProvider;
  }

  public static MembersInjector<GameActivity> create(Provider<MarketService> mMarketServiceProvider,
      Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<SocialService> mSocialServiceProvider,
      Provider<InitializerService> mInitializerServiceProvider,
      Provider<FirebaseService> mFirebaseServiceProvider) {
    return new GameActivity_MembersInjector(mMarketServiceProvider, mPlayGamesServiceProvider, mSocialServiceProvider, mInitializerServiceProvider, mFirebaseServiceProvider);
  }

  @Override
  public void injectMembers(GameActivity instance) {
    // The base-class fields are set before this class's own field.
    BaseActivity_MembersInjector.injectMMarketService(instance, DoubleCheck.lazy(mMarketServiceProvider));
    BaseActivity_MembersInjector.injectMPlayGamesService(instance, DoubleCheck.lazy(mPlayGamesServiceProvider));
    BaseActivity_MembersInjector.injectMSocialService(instance, DoubleCheck.lazy(mSocialServiceProvider));
    // Obtained immediately rather than wrapped in a Lazy like the other services.
    BaseActivity_MembersInjector.injectMInitializerService(instance, mInitializerServiceProvider.get());
    // Supplies the Lazy that showCustomSettingsDialog uses when showing the dialog fails.
    injectMFirebaseService(instance, DoubleCheck.lazy(mFirebaseServiceProvider));
  }

  /**
   * Assigns the protected field directly, which works because the two classes share the package.
   */
  public static void injectMFirebaseService(GameActivity instance,
      Lazy<FirebaseService> mFirebaseService) {
    instance.mFirebaseService = mFirebaseService;
  }
}
