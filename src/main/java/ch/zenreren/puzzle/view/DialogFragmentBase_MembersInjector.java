/*
 * Gives a DialogFragmentBase its Firebase service as a Dagger Lazy. injectMembers wraps the stored
 * provider in DoubleCheck.lazy, so nothing is created during injection. The service is fetched on
 * the first get(), and later calls on that wrapper return the same instance.
 */
package ch.zenreren.puzzle.view;

import ch.zenreren.puzzle.services.FirebaseService;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DialogFragmentBase_MembersInjector implements MembersInjector<DialogFragmentBase> {
  private final Provider<FirebaseService> mFirebaseServiceProvider;

  public DialogFragmentBase_MembersInjector(Provider<FirebaseService> mFirebaseServiceProvider) {
    this.mFirebaseServiceProvider = mFirebaseServiceProvider;
  }

  public static MembersInjector<DialogFragmentBase> create(
      Provider<FirebaseService> mFirebaseServiceProvider) {
    return new DialogFragmentBase_MembersInjector(mFirebaseServiceProvider);
  }

  public static void injectMFirebaseService(DialogFragmentBase instance,
      Lazy<FirebaseService> mFirebaseService) {
    instance.mFirebaseService = mFirebaseService;
  }

  @Override
  public void injectMembers(DialogFragmentBase instance) {
    // A new wrapper is made per injected fragment, so each fragment does its own first fetch from
    // the provider.
    injectMFirebaseService(instance, DoubleCheck.lazy(mFirebaseServiceProvider));
  }
}
