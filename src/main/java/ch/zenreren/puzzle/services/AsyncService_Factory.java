/*
 * Builds AsyncService instances from a FirebaseService provider. get() wraps the provider in a
 * fresh DoubleCheck lazy, so FirebaseService is not fetched until the new AsyncService first
 * reports a failing task. newInstance lets callers build one directly from a Lazy they already
 * hold.
 */
package ch.zenreren.puzzle.services;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AsyncService_Factory implements Factory<AsyncService> {
  private final Provider<FirebaseService> firebaseServiceProvider;

  public AsyncService_Factory(Provider<FirebaseService> firebaseServiceProvider) {
    this.firebaseServiceProvider = firebaseServiceProvider;
  }

  @Override
  public AsyncService get() {
    return newInstance(DoubleCheck.lazy(firebaseServiceProvider));
  }

  public static AsyncService_Factory create(Provider<FirebaseService> firebaseServiceProvider) {
    return new AsyncService_Factory(firebaseServiceProvider);
  }

  public static AsyncService newInstance(Lazy<FirebaseService> firebaseService) {
    return new AsyncService(firebaseService);
  }
}
