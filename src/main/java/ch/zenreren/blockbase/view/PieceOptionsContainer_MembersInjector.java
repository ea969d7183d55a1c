/*
 * Sets a PieceOptionsContainer's model: injectMembers takes one PieceOptionsModel from the
 * provider each time it runs and writes it into the instance's field through the static helper,
 * which can also be called alone with a ready model.
 */
package ch.zenreren.blockbase.view;

import ch.zenreren.blockbase.viewmodel.PieceOptionsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PieceOptionsContainer_MembersInjector implements MembersInjector<PieceOptionsContainer> {
  private final Provider<PieceOptionsModel> mPieceOptionsModelProvider;

  public PieceOptionsContainer_MembersInjector(
      Provider<PieceOptionsModel> mPieceOptionsModelProvider) {
    this.mPieceOptionsModelProvider = mPieceOptionsModelProvider;
  }

  public static MembersInjector<PieceOptionsContainer> create(
      Provider<PieceOptionsModel> mPieceOptionsModelProvider) {
    return new PieceOptionsContainer_MembersInjector(mPieceOptionsModelProvider);
  }

  @Override
  public void injectMembers(PieceOptionsContainer instance) {
    // The provider is queried on every injection, so whether containers share one model depends on
    // how the model is bound.
    injectMPieceOptionsModel(instance, mPieceOptionsModelProvider.get());
  }

  public static void injectMPieceOptionsModel(PieceOptionsContainer instance,
      PieceOptionsModel mPieceOptionsModel) {
    instance.mPieceOptionsModel = mPieceOptionsModel;
  }
}
