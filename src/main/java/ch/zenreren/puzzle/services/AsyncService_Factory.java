package ch.zenreren.puzzle.services;

import s8.b_2;
import s8.c_2;

import t8.a_2;

/**
 * Builds a new AsyncService on each get(), with a lazy handle to FirebaseService.
 */
public final class AsyncService_Factory implements c_2<AsyncService> {
  private final a_2<FirebaseService> firebaseServiceProvider;

  public AsyncService_Factory(a_2<FirebaseService> firebaseServiceProvider) {
    this.firebaseServiceProvider = firebaseServiceProvider;
  }

  @Override
  public AsyncService get() {
    // The provider is wrapped lazily, so FirebaseService is not built until the first failure
    // needs to be logged.
    return newInstance(b_2.a(firebaseServiceProvider));
  }

  public static AsyncService_Factory create(a_2<FirebaseService> firebaseServiceProvider) {
    return new AsyncService_Factory(firebaseServiceProvider);
  }

  public static AsyncService newInstance(i8.a_2<FirebaseService> firebaseService) {
    return new AsyncService(firebaseService);
  }
}
