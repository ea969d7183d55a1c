/*
 * Sets the InitializerService field of a DeepLinkLauncher from a Dagger provider held since
 * construction. The service is fetched from the provider as soon as injectMembers runs, not
 * lazily. The static injectMInitializerService writes the field directly for callers that already
 * hold an instance.
 */
package ch.zenreren.puzzle.view;

import ch.zenreren.puzzle.services.InitializerService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeepLinkLauncher_MembersInjector implements MembersInjector<DeepLinkLauncher> {
  private final Provider<InitializerService> mInitializerServiceProvider;

  public DeepLinkLauncher_MembersInjector(Provider<InitializerService> mInitializerServiceProvider) {
    this.mInitializerServiceProvider = mInitializerServiceProvider;
  }

  public static MembersInjector<DeepLinkLauncher> create(Provider<InitializerService> mInitializerServiceProvider) {
    return new DeepLinkLauncher_MembersInjector(mInitializerServiceProvider);
  }

  public static void injectMInitializerService(DeepLinkLauncher instance,
      InitializerService mInitializerService) {
    instance.mInitializerService = mInitializerService;
  }

  @Override
  public void injectMembers(DeepLinkLauncher instance) {
    // Each call asks the provider again, so whether two launchers share one service depends on the
    // provider's scope.
    injectMInitializerService(instance, mInitializerServiceProvider.get());
  }
}
