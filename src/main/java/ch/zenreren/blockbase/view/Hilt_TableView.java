/*
 * Gives a ConstraintLayout-based view dependency injection at construction: every constructor
 * calls inject(), which gets the view's generated component through a lazily created
 * ViewComponentManager and passes this object, cast to TableView, to the component's
 * injectTableView. Because of that cast, the class works only as the superclass of TableView.
 */
package ch.zenreren.blockbase.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TableView extends ConstraintLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  Hilt_TableView(Context context) {
    super(context);
    inject();
  }

  Hilt_TableView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_TableView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  Hilt_TableView(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inject();
  }

  /**
   * Provides the ComponentManager which holds a reference to the component.
   */
  public final ViewComponentManager componentManager() {
    // The manager is created on first request and reused afterwards, so the view keeps one manager
    // and one component for its whole life.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  /**
   * Provides the component which is generated from this view.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag limits injection to once per instance, even if inject() is called again.
    if (!injected) {
      injected = true;
      ((TableView_GeneratedInjector) generatedComponent()).injectTableView(UnsafeCasts.<TableView>unsafeCast(this));
    }
  }
}
