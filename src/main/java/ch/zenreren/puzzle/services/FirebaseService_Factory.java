package ch.zenreren.puzzle.services;

import ch.zenreren.puzzle.GameApplication;

import s8.c_2;

import t8.a_2;

/**
 * Creates a new FirebaseService on each get(), resolving the application context eagerly.
 */
public final class FirebaseService_Factory implements c_2<FirebaseService> {
  private final a_2<GameApplication> contextProvider;

  public FirebaseService_Factory(a_2<GameApplication> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseService get() {
    // The context is fetched at once, unlike the lazy service handles used elsewhere.
    return newInstance(contextProvider.get());
  }

  public static FirebaseService_Factory create(a_2<GameApplication> contextProvider) {
    return new FirebaseService_Factory(contextProvider);
  }

  public static FirebaseService newInstance(GameApplication context) {
    return new FirebaseService(context);
  }
}
