/*
 * Fills DragShadow's two CoordinateTransformer fields from two providers. The option-qualified
 * provider goes into mCoordinateTransformer and the game-qualified one into
 * mGameCoordinateTransformer. Each injectMembers call asks both providers once. The static inject
 * methods carry the matching qualifiers and assign the protected fields directly, which works
 * because they share the package.
 */
package ch.zenreren.blockbase.view;

import ch.zenreren.blockbase.dependency.GameCoordinateTransformer;
import ch.zenreren.blockbase.dependency.OptionCoordinateTransformer;
import ch.zenreren.puzzle.transform.CoordinateTransformer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DragContainer_DragShadow_MembersInjector implements MembersInjector<DragContainer.DragShadow> {
  private final Provider<CoordinateTransformer> mCoordinateTransformerProvider;

  private final Provider<CoordinateTransformer> mGameCoordinateTransformerProvider;

  /**
   * Holds the providers; nothing is resolved until injectMembers runs.
   */
  public DragContainer_DragShadow_MembersInjector(
      Provider<CoordinateTransformer> mCoordinateTransformerProvider,
      Provider<CoordinateTransformer> mGameCoordinateTransformerProvider) {
    this.mCoordinateTransformerProvider = mCoordinateTransformerProvider;
    this.mGameCoordinateTransformerProvider = mGameCoordinateTransformerProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<DragContainer.DragShadow> create(
      Provider<CoordinateTransformer> mCoordinateTransformerProvider,
      Provider<CoordinateTransformer> mGameCoordinateTransformerProvider) {
    return new DragContainer_DragShadow_MembersInjector(mCoordinateTransformerProvider, mGameCoordinateTransformerProvider);
  }

  @Override
  public void injectMembers(DragContainer.DragShadow instance) {
    // The option transformer is set before the game transformer; setPiece needs both.
    injectMCoordinateTransformer(instance, mCoordinateTransformerProvider.get());
    injectMGameCoordinateTransformer(instance, mGameCoordinateTransformerProvider.get());
  }

  @OptionCoordinateTransformer
  public static void injectMCoordinateTransformer(DragContainer.DragShadow instance,
      CoordinateTransformer mCoordinateTransformer) {
    instance.mCoordinateTransformer = mCoordinateTransformer;
  }

  @GameCoordinateTransformer
  public static void injectMGameCoordinateTransformer(DragContainer.DragShadow instance,
      CoordinateTransformer mGameCoordinateTransformer) {
    instance.mGameCoordinateTransformer = mGameCoordinateTransformer;
  }
}
