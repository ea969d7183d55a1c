/*
 * Base application that holds the singleton component and injects the application into it once,
 * before the rest of startup runs. componentManager wraps a supplier that builds
 * DaggerHexpuzzleApplication_HiltComponents_SingletonC with the application as its context module.
 * generatedComponent returns the component that this manager holds.
 */
package ch.zenreren.hexpuzzle;

import ch.zenreren.blockbase.BlockApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class HiltInjectingApplication extends BlockApplication implements
    GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerHexpuzzleApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(HiltInjectingApplication.this))
              .build();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void hiltInternalInject() {
    // The flag is set before the injection call, so repeated calls do nothing and the application
    // is injected at most once.
    if (!injected) {
      injected = true;
      ((HexpuzzleApplication_GeneratedInjector) generatedComponent()).injectHexpuzzleApplication(UnsafeCasts.<HexpuzzleApplication>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so BlockApplication, and subclass code after its own
    // super call, already see the injected fields.
    hiltInternalInject();
    super.onCreate();
  }
}
