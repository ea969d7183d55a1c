/*
 * Sets a PieceOptionsView's grid view, piece view and qualified coordinate transformer.
 * injectMembers takes one value from each provider and writes it into the matching field through a
 * static helper, in the order grid view, piece view, transformer. Each helper can also be called
 * alone.
 */
package ch.zenreren.blockbase.view;

import ch.zenreren.blockbase.dependency.OptionCoordinateTransformer;
import ch.zenreren.puzzle.transform.CoordinateTransformer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PieceOptionsView_MembersInjector implements MembersInjector<PieceOptionsView> {
  private final Provider<GridView> mGridViewProvider;

  private final Provider<PieceView> mPieceViewProvider;

  private final Provider<CoordinateTransformer> mCoordinateTransformerHiltProvider;

  public PieceOptionsView_MembersInjector(Provider<GridView> mGridViewProvider,
      Provider<PieceView> mPieceViewProvider,
      Provider<CoordinateTransformer> mCoordinateTransformerHiltProvider) {
    this.mGridViewProvider = mGridViewProvider;
    this.mPieceViewProvider = mPieceViewProvider;
    this.mCoordinateTransformerHiltProvider = mCoordinateTransformerHiltProvider;
  }

  public static MembersInjector<PieceOptionsView> create(Provider<GridView> mGridViewProvider,
      Provider<PieceView> mPieceViewProvider,
      Provider<CoordinateTransformer> mCoordinateTransformerHiltProvider) {
    return new PieceOptionsView_MembersInjector(mGridViewProvider, mPieceViewProvider, mCoordinateTransformerHiltProvider);
  }

  @Override
  public void injectMembers(PieceOptionsView instance) {
    injectMGridView(instance, mGridViewProvider.get());
    injectMPieceView(instance, mPieceViewProvider.get());
    // The transformer is written into mCoordinateTransformerHilt only. PieceOptionsView copies
    // that field into its final mCoordinateTransformer only during its own field initializers, so
    // a later injection changes the source field but not the copy.
    injectMCoordinateTransformerHilt(instance, mCoordinateTransformerHiltProvider.get());
  }

  public static void injectMGridView(PieceOptionsView instance, GridView mGridView) {
    instance.mGridView = mGridView;
  }

  public static void injectMPieceView(PieceOptionsView instance, PieceView mPieceView) {
    instance.mPieceView = mPieceView;
  }

  @OptionCoordinateTransformer
  public static void injectMCoordinateTransformerHilt(PieceOptionsView instance,
      CoordinateTransformer mCoordinateTransformerHilt) {
    instance.mCoordinateTransformerHilt = mCoordinateTransformerHilt;
  }
}
