/*
 * Supplies PieceOptionsModel instances for injection. The factory is one shared object kept in a
 * lazily loaded holder class, but each get() builds a new model.
 */
package ch.zenreren.blockbase.viewmodel;

import dagger.internal.Factory;

public final class PieceOptionsModel_Factory implements Factory<PieceOptionsModel> {
  @Override
  public PieceOptionsModel get() {
    return newInstance();
  }

  public static PieceOptionsModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PieceOptionsModel newInstance() {
    return new PieceOptionsModel();
  }

  private static final class InstanceHolder {
    private static final PieceOptionsModel_Factory INSTANCE = new PieceOptionsModel_Factory();
  }
}
