/*
 * Base class for BlockContainer that injects the view's dependencies as soon as it is built. Each
 * constructor calls inject, which obtains the component through a lazily created
 * ViewComponentManager and passes this view, cast to BlockContainer, to
 * BlockContainer_GeneratedInjector.
 */
package ch.zenreren.blockbase.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_BlockContainer extends ViewGroup implements GeneratedComponentManagerHolder {
  /**
   * Created on the first call to componentManager and reused afterwards.
   */
  private ViewComponentManager componentManager;

  /**
   * Set before injection starts, so repeated inject calls inject only once.
   */
  private boolean injected = false;

  Hilt_BlockContainer(Context context) {
    super(context);
    inject();
  }

  Hilt_BlockContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_BlockContainer(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  Hilt_BlockContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }

  /**
   * Final so subclasses cannot replace the cached manager; createComponentManager is the hook for
   * supplying a different one.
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
      ((BlockContainer_GeneratedInjector) generatedComponent()).injectBlockContainer(UnsafeCasts.<BlockContainer>unsafeCast(this));
    }
  }
}
