/*
 * Base class for DragContainer.DragShadow, a plain View, that injects dependencies while it is
 * being constructed. Each constructor calls inject, which takes the component from the lazily
 * built ViewComponentManager and passes this view, cast to DragContainer.DragShadow, to
 * DragContainer_DragShadow_GeneratedInjector.
 */
package ch.zenreren.blockbase.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_DragContainer_DragShadow extends View implements GeneratedComponentManagerHolder {
  /**
   * Built lazily by componentManager and kept for the lifetime of this view.
   */
  private ViewComponentManager componentManager;

  /**
   * Guards inject so the injector runs at most once for this view.
   */
  private boolean injected = false;

  Hilt_DragContainer_DragShadow(Context context) {
    super(context);
    inject();
  }

  Hilt_DragContainer_DragShadow(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_DragContainer_DragShadow(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  Hilt_DragContainer_DragShadow(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }

  /**
   * Creates the manager through createComponentManager on the first call and returns the cached
   * one afterwards.
   */
  public final ViewComponentManager componentManager() {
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
      ((DragContainer_DragShadow_GeneratedInjector) generatedComponent()).injectDragContainer_DragShadow(UnsafeCasts.<DragContainer.DragShadow>unsafeCast(this));
    }
  }
}
