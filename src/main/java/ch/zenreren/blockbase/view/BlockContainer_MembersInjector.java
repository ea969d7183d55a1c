/*
 * Sets the three injected fields of a BlockContainer from providers given at construction, with
 * create as the static factory. injectMembers calls the three static setters in turn. It takes one
 * value each from the transformer and grid view providers per injection, but hands over the block
 * provider itself. The setters write the container's protected fields directly, so they depend on
 * sharing its package.
 */
package ch.zenreren.blockbase.view;

import ch.zenreren.blockbase.dependency.GameCoordinateTransformer;
import ch.zenreren.puzzle.transform.CoordinateTransformer;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the game coordinate transformer, block provider and grid view of a BlockContainer.
 */
public final class BlockContainer_MembersInjector implements MembersInjector<BlockContainer> {
  private final Provider<CoordinateTransformer> mCoordinateTransformerProvider;

  private final Provider<BlockBackground> mBlockCreatorProvider;

  private final Provider<GridView> mGridViewProvider;

  public BlockContainer_MembersInjector(
      Provider<CoordinateTransformer> mCoordinateTransformerProvider,
      Provider<BlockBackground> mBlockCreatorProvider, Provider<GridView> mGridViewProvider) {
    this.mCoordinateTransformerProvider = mCoordinateTransformerProvider;
    this.mBlockCreatorProvider = mBlockCreatorProvider;
    this.mGridViewProvider = mGridViewProvider;
  }

  public static MembersInjector<BlockContainer> create(
      Provider<CoordinateTransformer> mCoordinateTransformerProvider,
      Provider<BlockBackground> mBlockCreatorProvider, Provider<GridView> mGridViewProvider) {
    return new BlockContainer_MembersInjector(mCoordinateTransformerProvider, mBlockCreatorProvider, mGridViewProvider);
  }

  @Override
  public void injectMembers(BlockContainer instance) {
    // Taken once, so the container measures, lays out and maps drag positions with this single
    // transformer.
    injectMCoordinateTransformer(instance, mCoordinateTransformerProvider.get());
    // The provider itself is stored, so every board block gets its own new view.
    injectMBlockCreator(instance, mBlockCreatorProvider);
    injectMGridView(instance, mGridViewProvider.get());
  }

  /**
   * The qualifier selects the game transformer, which the drag shadow shares.
   */
  @GameCoordinateTransformer
  public static void injectMCoordinateTransformer(BlockContainer instance,
      CoordinateTransformer mCoordinateTransformer) {
    instance.mCoordinateTransformer = mCoordinateTransformer;
  }

  public static void injectMBlockCreator(BlockContainer instance,
      Provider<BlockBackground> mBlockCreator) {
    instance.mBlockCreator = mBlockCreator;
  }

  /**
   * The container adds this view as its first child and sizes the shared transformer from the size
   * this view measures, so each container needs its own instance.
   */
  public static void injectMGridView(BlockContainer instance, GridView mGridView) {
    instance.mGridView = mGridView;
  }
}
