/*
 * Sets a PieceView's block provider and qualified coordinate transformer. The block provider
 * itself is stored rather than one value taken from it, so the view can ask it for a block each
 * time it adds a cell.
 */
package ch.zenreren.blockbase.view;

import ch.zenreren.blockbase.dependency.OptionCoordinateTransformer;
import ch.zenreren.puzzle.transform.CoordinateTransformer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PieceView_MembersInjector implements MembersInjector<PieceView> {
  private final Provider<BlockBackground> mBlockCreatorProvider;

  private final Provider<CoordinateTransformer> mCoordinateTransformerProvider;

  public PieceView_MembersInjector(Provider<BlockBackground> mBlockCreatorProvider,
      Provider<CoordinateTransformer> mCoordinateTransformerProvider) {
    this.mBlockCreatorProvider = mBlockCreatorProvider;
    this.mCoordinateTransformerProvider = mCoordinateTransformerProvider;
  }

  public static MembersInjector<PieceView> create(
      Provider<BlockBackground> mBlockCreatorProvider,
      Provider<CoordinateTransformer> mCoordinateTransformerProvider) {
    return new PieceView_MembersInjector(mBlockCreatorProvider, mCoordinateTransformerProvider);
  }

  @Override
  public void injectMembers(PieceView instance) {
    // Passing the provider instead of calling get() lets setPiece call mBlockCreator.get() once
    // per filled cell; whether each call yields a fresh block depends on the provider's binding.
    injectMBlockCreator(instance, mBlockCreatorProvider);
    injectMCoordinateTransformer(instance, mCoordinateTransformerProvider.get());
  }

  public static void injectMBlockCreator(PieceView instance,
      Provider<BlockBackground> mBlockCreator) {
    instance.mBlockCreator = mBlockCreator;
  }

  @OptionCoordinateTransformer
  public static void injectMCoordinateTransformer(PieceView instance,
      CoordinateTransformer mCoordinateTransformer) {
    instance.mCoordinateTransformer = mCoordinateTransformer;
  }
}
