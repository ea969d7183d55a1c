/*
 * Fills the injected fields of a GameCustomSettingsDialog from two providers. The FirebaseService
 * goes through the DialogFragmentBase injector as a lazy handle, while the BlockDataCreator is
 * fetched immediately and written to mBlockDataCreator.
 */
package ch.zenreren.blockbase.view;

import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.puzzle.services.FirebaseService;
import ch.zenreren.puzzle.view.DialogFragmentBase_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GameCustomSettingsDialog_MembersInjector implements MembersInjector<GameCustomSettingsDialog> {
  private final Provider<FirebaseService> mFirebaseServiceProvider;

  private final Provider<BlockDataCreator> mBlockDataCreatorProvider;

  public GameCustomSettingsDialog_MembersInjector(
      Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<BlockDataCreator> mBlockDataCreatorProvider) {
    this.mFirebaseServiceProvider = mFirebaseServiceProvider;
    this.mBlockDataCreatorProvider = mBlockDataCreatorProvider;
  }

  public static MembersInjector<GameCustomSettingsDialog> create(
      Provider<FirebaseService> mFirebaseServiceProvider,
      Provider<BlockDataCreator> mBlockDataCreatorProvider) {
    return new GameCustomSettingsDialog_MembersInjector(mFirebaseServiceProvider, mBlockDataCreatorProvider);
  }

  @Override
  public void injectMembers(GameCustomSettingsDialog instance) {
    // DoubleCheck.lazy defers the provider call until the service is first requested and then
    // returns the same instance each time.
    DialogFragmentBase_MembersInjector.injectMFirebaseService(instance, DoubleCheck.lazy(mFirebaseServiceProvider));
    // Resolved at injection time, so mBlockDataCreator is already set for any code that runs after
    // injectMembers.
    injectMBlockDataCreator(instance, mBlockDataCreatorProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class shares the dialog's
   * package.
   */
  public static void injectMBlockDataCreator(GameCustomSettingsDialog instance,
      BlockDataCreator mBlockDataCreator) {
    instance.mBlockDataCreator = mBlockDataCreator;
  }
}
