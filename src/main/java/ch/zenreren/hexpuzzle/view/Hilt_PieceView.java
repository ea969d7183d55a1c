/*
 * Base for PieceView that performs dependency injection once, from whichever constructor runs,
 * through a lazily created ViewComponentManager. inject casts the manager's component to
 * PieceView_GeneratedInjector and passes this view to it. The injected flag keeps any later call
 * from injecting again.
 */
package ch.zenreren.hexpuzzle.view;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PieceView extends ch.zenreren.blockbase.view.PieceView implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_PieceView(Context context) {
    super(context);
    inject();
  }

  Hilt_PieceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_PieceView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Created on first use and then kept, so every call returns the same manager.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }


  protected void inject() {
    if (!injected) {
      injected = true;
      ((PieceView_GeneratedInjector) generatedComponent()).injectPieceView(UnsafeCasts.<PieceView>unsafeCast(this));
    }
  }
}
