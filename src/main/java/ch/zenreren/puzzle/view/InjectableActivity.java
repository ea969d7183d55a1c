/*
 * Provides a base activity that sets up its dependency-injection component the first time it is
 * asked for and injects itself once a context exists. Each constructor registers a
 * context-available listener whose callback runs inject(), so injection happens before the
 * activity uses its fields. The component manager is shared state built lazily under a lock.
 * inject() casts the component to the DeepLinkLauncher injector and hands over this instance as a
 * DeepLinkLauncher.
 */
package ch.zenreren.puzzle.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  /**
   * Volatile so the unlocked null check in componentManager() sees a fully built manager without
   * taking the lock.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before the injection call so later inject() calls, from the listener or a subclass, do
   * nothing.
   */
  private boolean injected = false;

  InjectableActivity() {
    _initHiltInternal();
  }

  InjectableActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  // Injects as soon as a context is available
  private void _initHiltInternal() {
    // Registered in the constructor because no context exists yet; the callback fires later, when
    // the activity gets its base context.
    addOnContextAvailableListener(
      new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
          inject();
        }
      });
  }

  /**
   * Returns the {@link ActivityComponentManager}, creating it on first use.
   *
   * @see #createComponentManager()
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again inside the lock because another thread may have created the manager
        // between the first check and acquiring the lock.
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
   * Creates a new component manager ({@link ActivityComponentManager}).
   *
   * @see #componentManager()
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory along so the returned factory can fall back to it.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Inject the Activity once its context is available
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((DeepLinkLauncher_GeneratedInjector) generatedComponent()).injectDeepLinkLauncher(UnsafeCasts.<DeepLinkLauncher>unsafeCast(this));
    }
  }
}
