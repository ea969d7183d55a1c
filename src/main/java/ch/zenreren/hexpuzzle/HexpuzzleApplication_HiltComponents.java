/*
 * Declares the abstract component classes of the dependency graph as nested types, one for each
 * scope: singleton, activity-retained, service, activity, view model, fragment, view and
 * view-with-fragment. Each class lists the injector interfaces for the types built in its scope
 * and the entry points used to reach child builders. The chain runs from SingletonC through
 * retainedComponentBuilder to ActivityRetainedC, then through activityComponentBuilder to
 * ActivityC. ActivityC builds FragmentC, ViewC and ViewModelC, and FragmentC builds
 * ViewWithFragmentC. The private constructor keeps the outer class from being instantiated; it
 * only groups the nested types.
 */
package ch.zenreren.hexpuzzle;

import androidx.lifecycle.ViewModel;

import ch.zenreren.blockbase.view.BlockContainer_GeneratedInjector;
import ch.zenreren.blockbase.view.DragContainer_DragShadow_GeneratedInjector;
import ch.zenreren.blockbase.view.DragContainer_GeneratedInjector;
import ch.zenreren.blockbase.view.GameCustomSettingsDialog_GeneratedInjector;
import ch.zenreren.blockbase.view.PieceOptionsContainer_GeneratedInjector;
import ch.zenreren.blockbase.view.PieceOptionsView_GeneratedInjector;
import ch.zenreren.blockbase.view.TableView_GeneratedInjector;
import ch.zenreren.hexpuzzle.view.GameActivity_GeneratedInjector;
import ch.zenreren.hexpuzzle.view.MainMenuActivity_GeneratedInjector;
import ch.zenreren.hexpuzzle.view.PieceView_GeneratedInjector;
import ch.zenreren.puzzle.view.DeepLinkLauncher_GeneratedInjector;
import ch.zenreren.puzzle.view.DialogFragmentBase_GeneratedInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class HexpuzzleApplication_HiltComponents {
  private HexpuzzleApplication_HiltComponents() {
  }

  /**
   * Declares no injectors of its own; its builder comes from FragmentC.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
  }

  /**
   * Fragment scope: injects GameCustomSettingsDialog and DialogFragmentBase. Through
   * viewWithFragmentComponentBuilder it creates ViewWithFragmentC for views that belong to a
   * fragment.
   */
  public abstract static class FragmentC implements GameCustomSettingsDialog_GeneratedInjector,
      DialogFragmentBase_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Override
    public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

    /**
     * Lets DefaultViewModelFactories build the fragment's view model factory from this component.
     */
    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();
  }

  /**
   * View scope: its seven injector interfaces let the listed custom views, from both the block
   * base package and this game, receive injected fields.
   */
  public abstract static class ViewC implements BlockContainer_GeneratedInjector,
      DragContainer_DragShadow_GeneratedInjector,
      DragContainer_GeneratedInjector,
      PieceOptionsContainer_GeneratedInjector,
      PieceOptionsView_GeneratedInjector,
      TableView_GeneratedInjector,
      PieceView_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
  }

  /**
   * getHiltViewModelMap maps view model keys to providers. HiltViewModelFactory reads that map
   * through ViewModelFactoriesEntryPoint when it creates a view model.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Override
    public abstract Map<String, Provider<ViewModel>> getHiltViewModelMap();
  }

  /**
   * Activity scope: injects GameActivity, MainMenuActivity and DeepLinkLauncher, and builds
   * FragmentC, ViewC and ViewModelC.
   */
  public abstract static class ActivityC implements GameActivity_GeneratedInjector,
      MainMenuActivity_GeneratedInjector,
      DeepLinkLauncher_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    @Override
    public abstract ViewComponentBuilder viewComponentBuilder();

    @Override
    public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    /**
     * Keys of the view models this activity's default factory may create, matched against the map
     * from ViewModelC.
     */
    public abstract Set<String> getViewModelKeys();
  }

  /**
   * Sits between SingletonC and ActivityC. getActivityRetainedLifecycle exposes the lifecycle
   * shared by the activity components it builds.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();

    @Override
    public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
  }

  /**
   * Lists no injector interfaces, so no service class receives fields through it.
   */
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
  }

  /**
   * Root of the graph. HiltInjectingApplication builds it and casts it to
   * HexpuzzleApplication_GeneratedInjector to inject the application. retainedComponentBuilder and
   * serviceComponentBuilder start its two child branches.
   */
  public abstract static class SingletonC implements HexpuzzleApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      GeneratedComponent {
    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();

    public abstract ServiceComponentBuilder serviceComponentBuilder();

    /**
     * Values read through FragmentGetContextFixEntryPoint.
     */
    @Override
    public abstract Set<Boolean> getDisableFragmentGetContextFix();
  }
}
