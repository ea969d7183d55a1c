/*
 * Dagger factory for HexpuzzleDataCreator. create() hands out one shared factory kept in a holder
 * class, which is initialized on first use. get() and newInstance() build a new creator on every
 * call.
 */
package ch.zenreren.hexpuzzle.data;

import dagger.internal.Factory;

public final class HexpuzzleDataCreator_Factory implements Factory<HexpuzzleDataCreator> {
  @Override
  public HexpuzzleDataCreator get() {
    return newInstance();
  }

  public static HexpuzzleDataCreator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HexpuzzleDataCreator newInstance() {
    return new HexpuzzleDataCreator();
  }

  private static final class InstanceHolder {
    private static final HexpuzzleDataCreator_Factory INSTANCE = new HexpuzzleDataCreator_Factory();
  }
}
