/*
 * Wires the app's object graph as a tree of components: one singleton root, a retained component
 * per activity lifetime, and activity, fragment, view, view-model and service components below it.
 * Each child component is created by a small builder that holds references to its parents and
 * reads their providers, so a child can reach parent objects but not the reverse. Most objects
 * come from SwitchingProvider instances, which pick a construction recipe by an integer id;
 * wrapping one in DoubleCheck.provider makes its component keep the first instance. Dependencies
 * that form cycles, or are needed only later, are handed out as DoubleCheck.lazy wrappers, so they
 * are built on first use rather than at injection.
 */
package ch.zenreren.hexpuzzle;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import ch.zenreren.blockbase.data.BlockDatabase;
import ch.zenreren.blockbase.dependency.BlockDatabaseProvider;
import ch.zenreren.blockbase.dependency.BlockDatabaseProvider_ProvideBlockDatabaseFactory;
import ch.zenreren.blockbase.services.GameService;
import ch.zenreren.blockbase.services.SocialService;
import ch.zenreren.blockbase.view.BlockBackground;
import ch.zenreren.blockbase.view.BlockContainer;
import ch.zenreren.blockbase.view.DragContainer;
import ch.zenreren.blockbase.view.GameCustomSettingsDialog;
import ch.zenreren.blockbase.view.GridView;
import ch.zenreren.blockbase.view.PieceOptionsContainer;
import ch.zenreren.blockbase.view.PieceOptionsView;
import ch.zenreren.blockbase.view.TableView;
import ch.zenreren.blockbase.viewmodel.GameViewModel_MembersInjector;
import ch.zenreren.blockbase.viewmodel.PieceOptionsModel;
import ch.zenreren.hexpuzzle.data.HexpuzzleDataCreator;
import ch.zenreren.hexpuzzle.data.PlayGamesRepository;
import ch.zenreren.hexpuzzle.data.PlayGamesRepository_Factory;
import ch.zenreren.hexpuzzle.dependency.ApplicationModule;
import ch.zenreren.hexpuzzle.dependency.ApplicationModule_ProvideBaseApplicationFactory;
import ch.zenreren.hexpuzzle.dependency.CoordinateTransformerModule_ProvideGameCoordinateTransformerFactory;
import ch.zenreren.hexpuzzle.dependency.CoordinateTransformerModule_ProvideOptionCoordinateTransformerFactory;
import ch.zenreren.hexpuzzle.dependency.ViewModule_ProvideBlockBackgroundFactory;
import ch.zenreren.hexpuzzle.dependency.ViewModule_ProvideGridViewFactory;
import ch.zenreren.hexpuzzle.dependency.ViewModule_ProvidePieceViewFactory;
import ch.zenreren.hexpuzzle.view.GameActivity;
import ch.zenreren.hexpuzzle.view.MainMenuActivity;
import ch.zenreren.hexpuzzle.view.PieceView;
import ch.zenreren.hexpuzzle.viewmodel.GameViewModel;
import ch.zenreren.hexpuzzle.viewmodel.GameViewModel_Factory;
import ch.zenreren.hexpuzzle.viewmodel.GameViewModel_HiltModules_KeyModule_ProvideFactory;
import ch.zenreren.puzzle.GameApplication;
import ch.zenreren.puzzle.data.StatisticDatabase;
import ch.zenreren.puzzle.dependency.StatisticDatabaseProvider;
import ch.zenreren.puzzle.dependency.StatisticDatabaseProvider_ProvideStatisticDatabaseFactory;
import ch.zenreren.puzzle.game.TableStatistic;
import ch.zenreren.puzzle.game.TableStatistic_Factory;
import ch.zenreren.puzzle.game.TableStatistic_MembersInjector;
import ch.zenreren.puzzle.services.AsyncService;
import ch.zenreren.puzzle.services.AsyncService_Factory;
import ch.zenreren.puzzle.services.FirebaseService;
import ch.zenreren.puzzle.services.FirebaseService_Factory;
import ch.zenreren.puzzle.services.IInitializable;
import ch.zenreren.puzzle.services.InitializerService;
import ch.zenreren.puzzle.services.InitializerService_Factory;
import ch.zenreren.puzzle.services.MarketService;
import ch.zenreren.puzzle.services.MarketService_Factory;
import ch.zenreren.puzzle.services.PlayGamesService;
import ch.zenreren.puzzle.services.PlayGamesService_Factory;
import ch.zenreren.puzzle.transform.CoordinateTransformer;
import ch.zenreren.puzzle.view.DeepLinkLauncher;
import ch.zenreren.puzzle.view.DialogFragmentBase;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root of the graph. It is reached only through builder(); the private constructor means no
 * instance of the outer class is ever made, and it serves only as a namespace for the nested
 * builders and component implementations.
 */
public final class DaggerHexpuzzleApplication_HiltComponents_SingletonC {
  private DaggerHexpuzzleApplication_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a fresh Builder with no modules set. The caller must still supply an
   * ApplicationContextModule before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the four module instances that the singleton component needs. Any module left unset,
   * other than the context module, is replaced in build() by a default instance.
   */
  public static final class Builder {
    /**
     * Stays null until applicationModule(...) is called or build() fills in a default. The other
     * module fields follow the same rule.
     */
    private ApplicationModule applicationModule;

    private ApplicationContextModule applicationContextModule;

    private BlockDatabaseProvider blockDatabaseProvider;

    private StatisticDatabaseProvider statisticDatabaseProvider;

    private Builder() {
    }

    /**
     * The module passed here is only checked with Preconditions.checkNotNull and then dropped, so
     * calling this method has no effect on the built component.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    /**
     * A null argument fails right here through checkNotNull, rather than later in build(). The
     * builder keeps the last value passed, so a second call replaces the first.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder blockDatabaseProvider(BlockDatabaseProvider blockDatabaseProvider) {
      this.blockDatabaseProvider = Preconditions.checkNotNull(blockDatabaseProvider);
      return this;
    }

    public Builder statisticDatabaseProvider(
        StatisticDatabaseProvider statisticDatabaseProvider) {
      this.statisticDatabaseProvider = Preconditions.checkNotNull(statisticDatabaseProvider);
      return this;
    }

    /**
     * applicationContextModule is the only module with no default; build() rejects a missing one
     * through Preconditions.checkBuilderRequirement. The other three modules are created with their
     * no-argument constructors when they were not set.
     */
    public HexpuzzleApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (applicationModule == null) {
        this.applicationModule = new ApplicationModule();
      }
      if (blockDatabaseProvider == null) {
        this.blockDatabaseProvider = new BlockDatabaseProvider();
      }
      if (statisticDatabaseProvider == null) {
        this.statisticDatabaseProvider = new StatisticDatabaseProvider();
      }
      // The constructor takes the context module first, in a different order from the builder's
      // fields. Swapping arguments of the same type here is not possible, because all four
      // parameter types differ.
      return new SingletonCImpl(applicationContextModule, applicationModule, blockDatabaseProvider, statisticDatabaseProvider);
    }
  }

  /**
   * Takes no input beyond the singleton. Each build() call makes a new ActivityRetainedCImpl, with
   * its own cached PieceOptionsModel and lifecycle, while all of them share the one
   * SingletonCImpl.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public HexpuzzleApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Created by ActivityRetainedCImpl.activityComponentBuilder(). It carries both parents, so the
   * activity component can use singleton providers and retained ones such as the
   * PieceOptionsModel.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public HexpuzzleApplication_HiltComponents.ActivityC build() {
      // build() requires an activity to have been passed to activity(); a null or missing one is
      // rejected by Preconditions.checkBuilderRequirement. The Fragment, View and SavedStateHandle
      // builders below enforce the same rule.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public HexpuzzleApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Created only from FragmentCImpl.viewWithFragmentComponentBuilder(). It carries the full chain
   * of parents, so the view component can point at the fragment it belongs to.
   */
  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HexpuzzleApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Unlike ViewWithFragmentCBuilder, this has no fragment parent. The views injected through it
   * can therefore only use activity, retained and singleton bindings.
   */
  private static final class ViewCBuilder implements ViewComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public HexpuzzleApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Its parents are the singleton and the retained component, not the activity. As a result, view
   * models built through it can share retained objects such as PieceOptionsModel, but they cannot
   * reach the Activity or the per-activity CoordinateTransformer.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public HexpuzzleApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * No service is injected in this app, so the service component built here has no injection
   * methods.
   */
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    /**
     * Passed on to ServiceCImpl, which stores it. The Service instance itself is checked for null
     * but not stored.
     */
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public HexpuzzleApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Has no injection methods. It keeps its parent references only so that the chain stays
   * complete, and it does not store the view it was built for.
   */
  private static final class ViewWithFragmentCImpl extends HexpuzzleApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference that lets code in this class pass the component to helpers under the same
     * name used for the other components.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Injects the two dialog types that take dependencies. Every service it hands out comes from the
   * singleton, so dialogs in different activities receive the same FirebaseService and data
   * creator.
   */
  private static final class FragmentCImpl extends HexpuzzleApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component. A fragment therefore uses the same view model keys, and
     * builds view models in the same retained component, as its host activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component as the last parent. Views built from it sit under this
      // fragment rather than directly under the activity.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectDialogFragmentBase(DialogFragmentBase base) {
      injectDialogFragmentBase2(base);
    }

    @Override
    public void injectGameCustomSettingsDialog(GameCustomSettingsDialog dialog) {
      injectGameCustomSettingsDialog2(dialog);
    }

    /**
     * Each injection creates a new Lazy wrapper. All of these wrappers read the same cached
     * singleton provider, so they resolve to one shared FirebaseService.
     */
    private DialogFragmentBase injectDialogFragmentBase2(DialogFragmentBase instance) {
      ch.zenreren.puzzle.view.DialogFragmentBase_MembersInjector.injectMFirebaseService(instance, DoubleCheck.lazy(singletonCImpl.firebaseServiceProvider));
      return instance;
    }

    /**
     * Repeats the base-class injection before adding the subclass field, so a
     * GameCustomSettingsDialog also receives its FirebaseService wrapper.
     */
    private GameCustomSettingsDialog injectGameCustomSettingsDialog2(GameCustomSettingsDialog instance) {
      ch.zenreren.puzzle.view.DialogFragmentBase_MembersInjector.injectMFirebaseService(instance, DoubleCheck.lazy(singletonCImpl.firebaseServiceProvider));
      // Uses get(), so the HexpuzzleDataCreator is built, if it is not built yet, during
      // injection. The singleton cache then returns that same instance on every later request.
      ch.zenreren.blockbase.view.GameCustomSettingsDialog_MembersInjector.injectMBlockDataCreator(instance, singletonCImpl.hexpuzzleDataCreatorProvider.get());
      return instance;
    }
  }

  /**
   * Injects custom views. Views built through the same ViewCImpl share its
   * blockBackgroundProvider, and they reach the activity's game coordinate transformer and the
   * retained PieceOptionsModel through their parents.
   */
  private static final class ViewCImpl extends HexpuzzleApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    /**
     * Assigned in initialize() during construction. It must not be read before the constructor
     * finishes, or it would be null.
     */
    private Provider<BlockBackground> blockBackgroundProvider;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;

      initialize(viewParam);

    }

    /**
     * Not cached. Every call runs the view factory again with the host activity, so
     * PieceOptionsView and BlockContainer each receive the result of a separate call.
     */
    private GridView getGridView() {
      return ViewModule_ProvideGridViewFactory.provideGridView(activityCImpl.activity);
    }

    /**
     * Also not cached. It is called once for each PieceOptionsView injection.
     */
    private ch.zenreren.blockbase.view.PieceView getPieceView() {
      return ViewModule_ProvidePieceViewFactory.providePieceView(activityCImpl.activity);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final View viewParam) {
      // This provider is not wrapped in DoubleCheck.provider, so every get() builds a new
      // BlockBackground. PieceView and BlockContainer receive the provider itself and can create
      // several backgrounds from it.
      this.blockBackgroundProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, viewCImpl, 0);
    }

    /**
     * A TableView has nothing to inject, so this call does nothing. It still exists so that
     * callers can use the same injection path for every view.
     */
    @Override
    public void injectTableView(TableView view) {
    }

    /**
     * DragContainer itself takes no dependencies. Only its inner DragShadow is injected, through
     * the method below.
     */
    @Override
    public void injectDragContainer(DragContainer container) {
    }

    @Override
    public void injectDragContainer_DragShadow(DragContainer.DragShadow shadow) {
      injectDragShadow(shadow);
    }

    @Override
    public void injectPieceView(PieceView view) {
      injectPieceView2(view);
    }

    @Override
    public void injectPieceOptionsView(PieceOptionsView view) {
      injectPieceOptionsView2(view);
    }

    @Override
    public void injectBlockContainer(BlockContainer container) {
      injectBlockContainer2(container);
    }

    @Override
    public void injectPieceOptionsContainer(PieceOptionsContainer container) {
      injectPieceOptionsContainer2(container);
    }

    /**
     * DragShadow receives two transformers. The option transformer comes from a direct factory
     * call on each injection. The game transformer comes from the activity's cached provider, so
     * it is the same object that BlockContainer in the same activity receives.
     */
    private DragContainer.DragShadow injectDragShadow(DragContainer.DragShadow instance) {
      ch.zenreren.blockbase.view.DragContainer_DragShadow_MembersInjector.injectMCoordinateTransformer(instance, CoordinateTransformerModule_ProvideOptionCoordinateTransformerFactory.provideOptionCoordinateTransformer());
      ch.zenreren.blockbase.view.DragContainer_DragShadow_MembersInjector.injectMGameCoordinateTransformer(instance, activityCImpl.coordinateTransformerProvider.get());
      return instance;
    }

    private PieceView injectPieceView2(PieceView instance) {
      // Receives the provider itself, not one background. The view can call get() as often as it
      // needs, and each call creates a new BlockBackground for the current activity.
      ch.zenreren.blockbase.view.PieceView_MembersInjector.injectMBlockCreator(instance, blockBackgroundProvider);
      ch.zenreren.blockbase.view.PieceView_MembersInjector.injectMCoordinateTransformer(instance, CoordinateTransformerModule_ProvideOptionCoordinateTransformerFactory.provideOptionCoordinateTransformer());
      return instance;
    }

    /**
     * Both child views come from factory calls made at injection time, using the activity stored
     * in ActivityCImpl.
     */
    private PieceOptionsView injectPieceOptionsView2(PieceOptionsView instance) {
      ch.zenreren.blockbase.view.PieceOptionsView_MembersInjector.injectMGridView(instance, getGridView());
      ch.zenreren.blockbase.view.PieceOptionsView_MembersInjector.injectMPieceView(instance, getPieceView());
      ch.zenreren.blockbase.view.PieceOptionsView_MembersInjector.injectMCoordinateTransformerHilt(instance, CoordinateTransformerModule_ProvideOptionCoordinateTransformerFactory.provideOptionCoordinateTransformer());
      return instance;
    }

    private BlockContainer injectBlockContainer2(BlockContainer instance) {
      // Shares the activity-wide game transformer with DragShadow. A change of coordinate mapping
      // through one of them is therefore seen by the other, as long as both belong to the same
      // activity.
      ch.zenreren.blockbase.view.BlockContainer_MembersInjector.injectMCoordinateTransformer(instance, activityCImpl.coordinateTransformerProvider.get());
      ch.zenreren.blockbase.view.BlockContainer_MembersInjector.injectMBlockCreator(instance, blockBackgroundProvider);
      ch.zenreren.blockbase.view.BlockContainer_MembersInjector.injectMGridView(instance, getGridView());
      return instance;
    }

    private PieceOptionsContainer injectPieceOptionsContainer2(PieceOptionsContainer instance) {
      // Comes from the retained component's cache. GameViewModel receives this same
      // PieceOptionsModel through ViewModelCImpl, which links the view and the view model without
      // either one looking up the other.
      ch.zenreren.blockbase.view.PieceOptionsContainer_MembersInjector.injectMPieceOptionsModel(instance, activityRetainedCImpl.pieceOptionsModelProvider.get());
      return instance;
    }

    /**
     * Handles only id 0. Any other id reaches the default branch and throws an AssertionError
     * naming that id.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final ViewCImpl viewCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          ViewCImpl viewCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.viewCImpl = viewCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // BlockBackground
          // Reads activityCImpl.activity at each get(), so backgrounds are always made for the
          // activity this view component belongs to.
          return (T) ViewModule_ProvideBlockBackgroundFactory.provideBlockBackground(activityCImpl.activity);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Injects the activity classes and creates builders for fragment, view and view model
   * components. The activity it was built for stays in this component and is read by the view
   * factories below it.
   */
  private static final class ActivityCImpl extends HexpuzzleApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * Assigned once in initialize(). ViewCImpl reads it directly for GridView, PieceView and
     * BlockBackground.
     */
    private Activity activity;

    private Provider<CoordinateTransformer> coordinateTransformerProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


      initialize(activityParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      this.activity = activityParam;
      // Wrapped in DoubleCheck.provider, so one game CoordinateTransformer is created per activity
      // component, on its first get(). A new activity component gets a new transformer.
      this.coordinateTransformerProvider = DoubleCheck.provider(new SwitchingProvider<CoordinateTransformer>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines three things: the Application from the context module, the one allowed view model
      // key, and a fresh ViewModelCBuilder bound to this activity's retained component. View
      // models created through this factory therefore share that retained component's objects.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Returns exactly one key, the GameViewModel key. Any other class annotated for Hilt view
      // models would need an entry here to be built through the Hilt factory.
      return Collections.singleton(GameViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Builds a new ViewModelCBuilder on each call. All of them point at the same retained
      // component.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectGameActivity(GameActivity activity) {
      injectGameActivity2(activity);
    }

    @Override
    public void injectMainMenuActivity(MainMenuActivity activity) {
      injectMainMenuActivity2(activity);
    }

    @Override
    public void injectDeepLinkLauncher(DeepLinkLauncher launcher) {
      injectDeepLinkLauncher2(launcher);
    }

    /**
     * Injection order matters only for the last eager call. Requesting the InitializerService is
     * what first builds the singletons in the initializable set, so this is the point where
     * activity injection can trigger database and service construction.
     */
    private GameActivity injectGameActivity2(GameActivity instance) {
      // Market, PlayGames and Social services are injected as DoubleCheck.lazy wrappers. The
      // InitializerService is built immediately through get(), and that builds the full
      // initializable set.
      ch.zenreren.puzzle.view.BaseActivity_MembersInjector.injectMMarketService(instance, DoubleCheck.lazy(singletonCImpl.marketServiceProvider));
      ch.zenreren.puzzle.view.BaseActivity_MembersInjector.injectMPlayGamesService(instance, DoubleCheck.lazy(singletonCImpl.playGamesServiceProvider));
      ch.zenreren.puzzle.view.BaseActivity_MembersInjector.injectMSocialService(instance, DoubleCheck.lazy((Provider) singletonCImpl.socialServiceProvider));
      // The first call builds the InitializerService, which also builds AsyncService and every
      // member of createInitializableSet(). Later calls return the cached instance.
      ch.zenreren.puzzle.view.BaseActivity_MembersInjector.injectMInitializerService(instance, singletonCImpl.initializerServiceProvider.get());
      // The GameActivity-specific field is set after all base-class fields, using its own lazy
      // wrapper around the same singleton FirebaseService.
      ch.zenreren.blockbase.view.GameActivity_MembersInjector.injectMFirebaseService(instance, DoubleCheck.lazy(singletonCImpl.firebaseServiceProvider));
      return instance;
    }

    /**
     * Same base-class fields as GameActivity, but without the extra FirebaseService field.
     */
    private MainMenuActivity injectMainMenuActivity2(MainMenuActivity instance) {
      ch.zenreren.puzzle.view.BaseActivity_MembersInjector.injectMMarketService(instance, DoubleCheck.lazy(singletonCImpl.marketServiceProvider));
      ch.zenreren.puzzle.view.BaseActivity_MembersInjector.injectMPlayGamesService(instance, DoubleCheck.lazy(singletonCImpl.playGamesServiceProvider));
      ch.zenreren.puzzle.view.BaseActivity_MembersInjector.injectMSocialService(instance, DoubleCheck.lazy((Provider) singletonCImpl.socialServiceProvider));
      ch.zenreren.puzzle.view.BaseActivity_MembersInjector.injectMInitializerService(instance, singletonCImpl.initializerServiceProvider.get());
      return instance;
    }

    /**
     * DeepLinkLauncher receives only the InitializerService. Injecting it still builds the whole
     * initializable set if nothing else has built it yet.
     */
    private DeepLinkLauncher injectDeepLinkLauncher2(DeepLinkLauncher instance) {
      ch.zenreren.puzzle.view.DeepLinkLauncher_MembersInjector.injectMInitializerService(instance, singletonCImpl.initializerServiceProvider.get());
      return instance;
    }

    /**
     * Handles only id 0, the game coordinate transformer. It is always used through
     * DoubleCheck.provider in initialize(), so its get() runs at most once per activity component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // CoordinateTransformer
          // The factory takes no arguments. This game transformer is separate from the option
          // transformer that the views obtain from the other factory method.
          return (T) CoordinateTransformerModule_ProvideGameCoordinateTransformerFactory.provideGameCoordinateTransformer();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builds GameViewModel instances. The SavedStateHandle given to the builder is passed into
   * initialize() but no binding here reads it.
   */
  private static final class ViewModelCImpl extends HexpuzzleApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider<GameViewModel> gameViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam);

    }

    /**
     * Builds a new TableStatistic on each call. Because GameViewModel injection calls it once,
     * each GameViewModel gets its own statistic, while the services inside that statistic are
     * shared singletons.
     */
    private TableStatistic getTableStatistic() {
      return injectTableStatistic(TableStatistic_Factory.newInstance());
    }

    /**
     * All three services go in as lazy wrappers. Creating a TableStatistic therefore builds none
     * of them by itself.
     */
    private TableStatistic injectTableStatistic(TableStatistic instance) {
      TableStatistic_MembersInjector.injectMPlayGamesService(instance, DoubleCheck.lazy(singletonCImpl.playGamesServiceProvider));
      TableStatistic_MembersInjector.injectMFirebaseService(instance, DoubleCheck.lazy(singletonCImpl.firebaseServiceProvider));
      TableStatistic_MembersInjector.injectMGameService(instance, DoubleCheck.lazy((Provider) singletonCImpl.gameServiceProvider));
      return instance;
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // Not wrapped in DoubleCheck, so each get() on this provider runs injectGameViewModel on a
      // newly constructed GameViewModel.
      this.gameViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // The map holds a single entry, keyed by the fully qualified GameViewModel class name. Its
      // provider is the uncached SwitchingProvider, so each get() through the map constructs a new
      // view model.
      return Collections.<String, Provider<ViewModel>>singletonMap("ch.zenreren.hexpuzzle.viewmodel.GameViewModel", ((Provider) (gameViewModelProvider)));
    }

    private GameViewModel injectGameViewModel(GameViewModel instance) {
      // The data creator, social service and statistic services are passed as DoubleCheck.lazy
      // wrappers. The PlayGamesService and GameService, by contrast, are built at injection time
      // through get().
      GameViewModel_MembersInjector.injectMDataCreator(instance, DoubleCheck.lazy((Provider) singletonCImpl.hexpuzzleDataCreatorProvider));
      // Calling get() here builds the PlayGamesService, together with the application and
      // AsyncService it takes eagerly, if they are not built yet. Its own GameService,
      // FirebaseService and repository stay lazy.
      GameViewModel_MembersInjector.injectMPlayGamesService(instance, singletonCImpl.playGamesServiceProvider.get());
      GameViewModel_MembersInjector.injectMSocialService(instance, DoubleCheck.lazy((Provider) singletonCImpl.socialServiceProvider));
      // Also eager. If GameService was not built before, it is built now, along with the
      // application and AsyncService; its other five dependencies stay lazy.
      GameViewModel_MembersInjector.injectMGameService(instance, singletonCImpl.gameServiceProvider.get());
      GameViewModel_MembersInjector.injectMStatistic(instance, getTableStatistic());
      // Same cached instance that PieceOptionsContainer views in this retained component receive.
      GameViewModel_MembersInjector.injectMPieceOptionsModel(instance, activityRetainedCImpl.pieceOptionsModelProvider.get());
      return instance;
    }

    /**
     * Handles only id 0. It is called from the uncached gameViewModelProvider, so every get()
     * yields a new, fully injected GameViewModel.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // GameViewModel
          // The Application from the context module is the only constructor argument. Every other
          // dependency is set afterwards through injectGameViewModel before the instance is
          // returned.
          return (T) viewModelCImpl.injectGameViewModel(GameViewModel_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule)));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Lives across the activity instances of one retained scope, and holds the two objects cached at
   * that level. Its activityComponentBuilder() links each new activity component back to this
   * shared state.
   */
  private static final class ActivityRetainedCImpl extends HexpuzzleApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    private Provider<PieceOptionsModel> pieceOptionsModelProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Cached, so getActivityRetainedLifecycle() returns the same lifecycle object on every call
      // for this component.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
      // Cached per retained component. For example, two activity components built from this
      // retained component both see one PieceOptionsModel, while a second retained component gets
      // its own.
      this.pieceOptionsModelProvider = DoubleCheck.provider(new SwitchingProvider<PieceOptionsModel>(singletonCImpl, activityRetainedCImpl, 1));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the manager factory. Later calls return that
      // same object.
      return activityRetainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call gives a new builder. The activity instance is only supplied later, through
      // activity(...), before build().
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Handles two ids. Both are always used through DoubleCheck.provider, so each recipe runs at
     * most once per retained component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // activity retained lifecycle
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          case 1: // PieceOptionsModel
          // Built with its no-argument constructor. Any state it holds begins empty for each
          // retained component.
          return (T) new PieceOptionsModel();

          // Reached only if a provider is created with an id other than 0 or 1.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Has no injection methods. It keeps only the singleton reference, and the service passed to its
   * builder is not stored.
   */
  private static final class ServiceCImpl extends HexpuzzleApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * Holds every app-wide singleton. Each provider field wraps a SwitchingProvider in
   * DoubleCheck.provider, so each object is created at most once, on first use, and then shared by
   * every child component.
   */
  private static final class SingletonCImpl extends HexpuzzleApplication_HiltComponents.SingletonC {
    private final ApplicationModule applicationModule;

    private final SingletonCImpl singletonCImpl = this;

    private final ApplicationContextModule applicationContextModule;

    private final StatisticDatabaseProvider statisticDatabaseProvider;

    private final BlockDatabaseProvider blockDatabaseProvider;

    /**
     * This provider field and the ones below it are null until initialize() runs in the
     * constructor. Child components read them directly, which is safe because a child can only be
     * built after the constructor has returned.
     */
    private Provider<GameApplication> gameApplicationProvider;

    private Provider<FirebaseService> firebaseServiceProvider;

    private Provider<AsyncService> asyncServiceProvider;

    private Provider<MarketService> marketServiceProvider;

    private Provider<PlayGamesService> playGamesServiceProvider;

    private Provider<HexpuzzleDataCreator> hexpuzzleDataCreatorProvider;

    private Provider<StatisticDatabase> statisticDatabase;

    private Provider<BlockDatabase> blockDatabase;

    private Provider<GameService> gameServiceProvider;

    private Provider<PlayGamesRepository> playGamesRepositoryProvider;

    private Provider<SocialService> socialServiceProvider;

    private Provider<InitializerService> initializerServiceProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        ApplicationModule applicationModuleParam,
        BlockDatabaseProvider blockDatabaseProviderParam,
        StatisticDatabaseProvider statisticDatabaseProviderParam) {
      this.applicationModule = applicationModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.statisticDatabaseProvider = statisticDatabaseProviderParam;
      this.blockDatabaseProvider = blockDatabaseProviderParam;

      initialize(applicationContextModuleParam, applicationModuleParam, blockDatabaseProviderParam, statisticDatabaseProviderParam);

    }

    /**
     * Context and FirebaseService are set through eager get() calls, so building the repository
     * also builds the application and FirebaseService if they do not exist yet.
     */
    private PlayGamesRepository injectPlayGamesRepository(PlayGamesRepository instance) {
      ch.zenreren.puzzle.data.PlayGamesRepository_MembersInjector.injectMContext(instance, gameApplicationProvider.get());
      ch.zenreren.puzzle.data.PlayGamesRepository_MembersInjector.injectMFirebaseService(instance, firebaseServiceProvider.get());
      return instance;
    }

    /**
     * Trace of a first call: statisticDatabase.get() builds the data creator and the statistic
     * database; firebase and market reuse the application and AsyncService; playGames,
     * blockDatabase and gameService follow. The resulting set holds exactly these six singletons.
     */
    private Set<IInitializable> createInitializableSet() {
      // The capacity 6 matches the six add(...) calls. Calling get() on each entry here builds all
      // six singletons, along with their direct dependencies, the first time the
      // InitializerService is requested.
      return SetBuilder.<IInitializable>newSetBuilder(6).add(statisticDatabase.get()).add(firebaseServiceProvider.get()).add(marketServiceProvider.get()).add(playGamesServiceProvider.get()).add(blockDatabase.get()).add(gameServiceProvider.get()).build();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final ApplicationModule applicationModuleParam,
        final BlockDatabaseProvider blockDatabaseProviderParam,
        final StatisticDatabaseProvider statisticDatabaseProviderParam) {
      // Only creates provider wrappers; no object is built here. Each SwitchingProvider reads
      // singletonCImpl fields only inside get(), so the order of these assignments does not
      // matter, and the ids do not need to follow field order.
      this.gameApplicationProvider = DoubleCheck.provider(new SwitchingProvider<GameApplication>(singletonCImpl, 1));
      this.firebaseServiceProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseService>(singletonCImpl, 3));
      this.asyncServiceProvider = DoubleCheck.provider(new SwitchingProvider<AsyncService>(singletonCImpl, 2));
      this.marketServiceProvider = DoubleCheck.provider(new SwitchingProvider<MarketService>(singletonCImpl, 0));
      this.hexpuzzleDataCreatorProvider = DoubleCheck.provider(new SwitchingProvider<HexpuzzleDataCreator>(singletonCImpl, 7));
      this.statisticDatabase = DoubleCheck.provider(new SwitchingProvider<StatisticDatabase>(singletonCImpl, 6));
      this.blockDatabase = DoubleCheck.provider(new SwitchingProvider<BlockDatabase>(singletonCImpl, 8));
      this.gameServiceProvider = DoubleCheck.provider(new SwitchingProvider<GameService>(singletonCImpl, 5));
      this.playGamesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PlayGamesRepository>(singletonCImpl, 9));
      // Assigned after gameServiceProvider even though GameService refers to it. This works
      // because GameService receives it only through DoubleCheck.lazy, which reads the field when
      // GameService is constructed, long after initialize() has finished.
      this.playGamesServiceProvider = DoubleCheck.provider(new SwitchingProvider<PlayGamesService>(singletonCImpl, 4));
      this.socialServiceProvider = DoubleCheck.provider(new SwitchingProvider<SocialService>(singletonCImpl, 10));
      this.initializerServiceProvider = DoubleCheck.provider(new SwitchingProvider<InitializerService>(singletonCImpl, 11));
    }

    @Override
    public void injectHexpuzzleApplication(HexpuzzleApplication application) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means no module contributes a value here.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder on each call. Each retained component it builds shares this singleton.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Maps each id from 0 to 11 to one singleton recipe. Every instance is wrapped in
     * DoubleCheck.provider, so each recipe runs at most once per SingletonCImpl.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // MarketService
          // Takes the application and AsyncService eagerly. Building a MarketService therefore
          // first builds both, if they are not built yet.
          return (T) MarketService_Factory.newInstance(singletonCImpl.gameApplicationProvider.get(), singletonCImpl.asyncServiceProvider.get());

          case 1: // GameApplication
          // The GameApplication comes from the context module's Context, passed through
          // ApplicationModule. Every service that takes the application shares this one cached
          // instance.
          return (T) ApplicationModule_ProvideBaseApplicationFactory.provideBaseApplication(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // AsyncService
          // AsyncService receives FirebaseService through DoubleCheck.lazy. FirebaseService itself
          // depends only on the application, so creating an AsyncService does not build
          // FirebaseService until the wrapper is first used.
          return (T) AsyncService_Factory.newInstance(DoubleCheck.lazy(singletonCImpl.firebaseServiceProvider));

          case 3: // FirebaseService
          // Takes only the application. It is built either on first direct request or the first
          // time a lazy wrapper around it is used.
          return (T) FirebaseService_Factory.newInstance(singletonCImpl.gameApplicationProvider.get());

          case 4: // PlayGamesService
          // FirebaseService, GameService and PlayGamesRepository are handed over through
          // DoubleCheck.lazy wrappers rather than get(). GameService in turn refers back to
          // PlayGamesService, so this construction must not request either one eagerly.
          return (T) PlayGamesService_Factory.newInstance(singletonCImpl.gameApplicationProvider.get(), singletonCImpl.asyncServiceProvider.get(), DoubleCheck.lazy(singletonCImpl.firebaseServiceProvider), DoubleCheck.lazy((Provider) singletonCImpl.gameServiceProvider), DoubleCheck.lazy((Provider) singletonCImpl.playGamesRepositoryProvider));

          case 5: // GameService
          // Six of the seven arguments go through DoubleCheck.lazy rather than get(). Only the
          // application and AsyncService are built before this constructor runs.
          return (T) new GameService(singletonCImpl.gameApplicationProvider.get(), singletonCImpl.asyncServiceProvider.get(), DoubleCheck.lazy(singletonCImpl.playGamesServiceProvider), DoubleCheck.lazy(singletonCImpl.firebaseServiceProvider), DoubleCheck.lazy(singletonCImpl.statisticDatabase), DoubleCheck.lazy(singletonCImpl.blockDatabase), DoubleCheck.lazy((Provider) singletonCImpl.hexpuzzleDataCreatorProvider));

          case 6: // StatisticDatabase
          // Context, AsyncService and the data creator are taken eagerly. For example, a first
          // request here builds the AsyncService and the HexpuzzleDataCreator before the database
          // itself.
          return (T) StatisticDatabaseProvider_ProvideStatisticDatabaseFactory.provideStatisticDatabase(singletonCImpl.statisticDatabaseProvider, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.asyncServiceProvider.get(), singletonCImpl.hexpuzzleDataCreatorProvider.get());

          case 7: // HexpuzzleDataCreator
          // No dependencies. It is shared by both databases, GameService, SocialService, the view
          // model and the settings dialog through the cached provider.
          return (T) new HexpuzzleDataCreator();

          case 8: // BlockDatabase
          // Built in the same way as the statistic database, and it reuses the same AsyncService
          // and data creator instances.
          return (T) BlockDatabaseProvider_ProvideBlockDatabaseFactory.provideBlockDatabase(singletonCImpl.blockDatabaseProvider, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.asyncServiceProvider.get(), singletonCImpl.hexpuzzleDataCreatorProvider.get());

          case 9: // PlayGamesRepository
          // Constructed empty, then filled by injectPlayGamesRepository. Only PlayGamesService
          // asks for it, and only through a lazy wrapper.
          return (T) singletonCImpl.injectPlayGamesRepository(PlayGamesRepository_Factory.newInstance());

          case 10: // SocialService
          // Only the application is eager. The four other services are built when SocialService
          // first uses their wrappers.
          return (T) new SocialService(singletonCImpl.gameApplicationProvider.get(), DoubleCheck.lazy(singletonCImpl.firebaseServiceProvider), DoubleCheck.lazy(singletonCImpl.marketServiceProvider), DoubleCheck.lazy((Provider) singletonCImpl.gameServiceProvider), DoubleCheck.lazy((Provider) singletonCImpl.hexpuzzleDataCreatorProvider));

          case 11: // InitializerService
          // AsyncService is built first, because it is the first argument.
          // createInitializableSet() then builds the six other singletons listed there before the
          // InitializerService constructor runs.
          return (T) InitializerService_Factory.newInstance(singletonCImpl.asyncServiceProvider.get(), singletonCImpl.createInitializableSet());

          // Reached only for an id outside 0 to 11. The AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
