/*
 * Fills the four service fields of a BaseActivity from Dagger providers held since construction.
 * injectMembers wraps the market, Play Games and social providers in DoubleCheck.lazy, so each of
 * those services is fetched from its provider on first use and the same instance is returned
 * afterwards. The initializer service, by contrast, is pulled from its provider at once. Each
 * static inject method writes a single field and can be called on its own.
 */
package ch.zenreren.puzzle.view;

import ch.zenreren.puzzle.services.InitializerService;
import ch.zenreren.puzzle.services.MarketService;
import ch.zenreren.puzzle.services.PlayGamesService;
import ch.zenreren.puzzle.services.SocialService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<MarketService> mMarketServiceProvider;

  private final Provider<PlayGamesService> mPlayGamesServiceProvider;

  private final Provider<SocialService> mSocialServiceProvider;

  private final Provider<InitializerService> mInitializerServiceProvider;

  public BaseActivity_MembersInjector(Provider<MarketService> mMarketServiceProvider,
      Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<SocialService> mSocialServiceProvider,
      Provider<InitializerService> mInitializerServiceProvider) {
    this.mMarketServiceProvider = mMarketServiceProvider;
    this.mPlayGamesServiceProvider = mPlayGamesServiceProvider;
    this.mSocialServiceProvider = mSocialServiceProvider;
    this.mInitializerServiceProvider = mInitializerServiceProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<MarketService> mMarketServiceProvider,
      Provider<PlayGamesService> mPlayGamesServiceProvider,
      Provider<SocialService> mSocialServiceProvider,
      Provider<InitializerService> mInitializerServiceProvider) {
    // Static factory equal to the constructor; it only stores the providers and resolves none of
    // them.
    return new BaseActivity_MembersInjector(mMarketServiceProvider, mPlayGamesServiceProvider, mSocialServiceProvider, mInitializerServiceProvider);
  }

  public static void injectMInitializerService(BaseActivity instance,
      InitializerService mInitializerService) {
    instance.mInitializerService = mInitializerService;
  }

  public static void injectMMarketService(BaseActivity instance,
      Lazy<MarketService> mMarketService) {
    instance.mMarketService = mMarketService;
  }

  public static void injectMPlayGamesService(BaseActivity instance,
      Lazy<PlayGamesService> mPlayGamesService) {
    instance.mPlayGamesService = mPlayGamesService;
  }

  public static void injectMSocialService(BaseActivity instance,
      Lazy<SocialService> mSocialService) {
    instance.mSocialService = mSocialService;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The three lazy wrappers are built without calling any provider, so the last line is the only
    // provider call made during injection, and any failure in creating InitializerService surfaces
    // here.
    injectMMarketService(instance, DoubleCheck.lazy(mMarketServiceProvider));
    injectMPlayGamesService(instance, DoubleCheck.lazy(mPlayGamesServiceProvider));
    injectMSocialService(instance, DoubleCheck.lazy(mSocialServiceProvider));
    injectMInitializerService(instance, mInitializerServiceProvider.get());
  }
}
