/*
 * Provides a base dialog fragment that gives itself a wrapped context backed by its
 * FragmentComponentManager and injects itself as a DialogFragmentBase when attached. Both onAttach
 * overloads first build the context wrapper and then call inject(). getContext() and the layout
 * inflater both use that wrapper, so views and callers see the fragment's component. The manager
 * is created lazily under a lock and the injected flag keeps injection to one time per instance.
 */
package ch.zenreren.puzzle.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {

  /**
   * Wraps the host context and is built only on the first attach; getContext() and the
   * same-activity check both read it.
   */
  private ContextWrapper componentContext;
  private volatile FragmentComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Read once alongside the wrapper; decides whether getContext() may still return the wrapper
   * after the fragment loses its host.
   */
  private boolean disableGetContextFix;
  private boolean injected = false;

  InjectableDialogFragment() {}

  InjectableDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // Null guard, so a re-attach keeps the first wrapper and the first flag value.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns the {@link FragmentComponentManager}, creating it on first use.
   *
   * @see #createComponentManager()
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check inside the lock covers a thread that created the manager while this one
        // waited.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Creates a new component manager ({@link FragmentComponentManager}).
   *
   * @see #componentManager()
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // While there is no host context and the fix is enabled, null is returned instead of the
    // cached wrapper; with the fix disabled it falls through to the wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Inject the Fragment when it is attached to Activity
   */
  protected void inject() {
    if (!injected) {
      // Set first so that attaching again does not run the injector a second time.
      injected = true;
      ((DialogFragmentBase_GeneratedInjector) generatedComponent()).injectDialogFragmentBase(UnsafeCasts.<DialogFragmentBase>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a repeated attach, the activity behind the cached wrapper must be the one now attaching;
    // otherwise the check fails with the given message.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Unlike the Activity overload, this path runs no same-activity check before reusing the
    // wrapper.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapper makes views inflated for this fragment receive the
    // fragment's component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
