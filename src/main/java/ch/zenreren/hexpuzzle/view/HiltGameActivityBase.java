/*
 * Connects the blockbase game activity to Hilt. The constructor adds a listener, and once the
 * activity's context becomes available the listener calls inject(). inject() casts the activity
 * component to GameActivity_GeneratedInjector and injects this activity into it.
 * componentManager() builds that component manager at most once, using double-checked locking.
 */
package ch.zenreren.hexpuzzle.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

// Hilt base of GameActivity: injects its members once a context is available.
abstract class HiltGameActivityBase
    extends ch.zenreren.blockbase.view.GameActivity
    implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check in componentManager() sees a manager that another
   * thread has published.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a repeated context callback or a second call to inject() from a
   * subclass does nothing.
   */
  private boolean injected = false;

  HiltGameActivityBase() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock, because another thread may have assigned the manager
        // between the first check and entering this block.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((GameActivity_GeneratedInjector) generatedComponent())
          .injectGameActivity(UnsafeCasts.unsafeCast(this));
    }
  }
}
