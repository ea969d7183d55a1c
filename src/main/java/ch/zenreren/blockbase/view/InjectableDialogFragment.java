/*
 * Wraps this dialog fragment's context in a Hilt component context and injects its members once it
 * attaches. Both onAttach overloads and getContext call initializeComponentContext, which builds
 * the wrapper lazily from the base context and reads the get-context-fix flag. inject then casts
 * this to a generated component manager and injects it as a GameCustomSettingsDialog.
 * onGetLayoutInflater clones the inflater so that views it inflates resolve the same component
 * context.
 */
package ch.zenreren.blockbase.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import ch.zenreren.puzzle.view.DialogFragmentBase;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableDialogFragment extends DialogFragmentBase {
  /**
   * Built on the first getContext or onAttach call and kept afterwards; the check in the Activity
   * overload of onAttach compares it with the new activity.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Once detached (base context null) this returns null instead of the stale wrapper, unless the
    // flag read from the context disabled that behaviour; before initialization the flag is false.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  protected void inject() {
    // The flag stops a second injection when onAttach or inject runs again.
    if (!injected) {
      injected = true;
      ((GameCustomSettingsDialog_GeneratedInjector)
          ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectGameCustomSettingsDialog(((GameCustomSettingsDialog) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // A wrapper left from an earlier attach must belong to the same activity, otherwise checkState
    // fails.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
