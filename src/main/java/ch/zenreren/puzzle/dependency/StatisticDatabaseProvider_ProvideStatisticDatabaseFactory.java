/*
 * Implements a Dagger Factory over StatisticDatabaseProvider. It stores the module and three
 * Providers. get pulls the context, async service and static data creator from them and forwards
 * to the static provideStatisticDatabase. That static method runs the module's method and rejects
 * a null result.
 */
package ch.zenreren.puzzle.dependency;

import android.content.Context;

import ch.zenreren.puzzle.data.StaticDataCreator;
import ch.zenreren.puzzle.data.StatisticDatabase;
import ch.zenreren.puzzle.services.AsyncService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatisticDatabaseProvider_ProvideStatisticDatabaseFactory implements Factory<StatisticDatabase> {
  private final StatisticDatabaseProvider module;

  private final Provider<Context> applicationProvider;

  private final Provider<AsyncService> asyncServiceProvider;

  private final Provider<StaticDataCreator> dataCreatorProvider;

  public StatisticDatabaseProvider_ProvideStatisticDatabaseFactory(
      StatisticDatabaseProvider module, Provider<Context> applicationProvider,
      Provider<AsyncService> asyncServiceProvider,
      Provider<StaticDataCreator> dataCreatorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.asyncServiceProvider = asyncServiceProvider;
    this.dataCreatorProvider = dataCreatorProvider;
  }

  @Override
  public StatisticDatabase get() {
    // Each call resolves all three providers again and reruns the module method, so creation and
    // initialize happen on every get unless the caller keeps the result.
    return provideStatisticDatabase(module, applicationProvider.get(), asyncServiceProvider.get(), dataCreatorProvider.get());
  }

  public static StatisticDatabaseProvider_ProvideStatisticDatabaseFactory create(
      StatisticDatabaseProvider module, Provider<Context> applicationProvider,
      Provider<AsyncService> asyncServiceProvider,
      Provider<StaticDataCreator> dataCreatorProvider) {
    return new StatisticDatabaseProvider_ProvideStatisticDatabaseFactory(module, applicationProvider, asyncServiceProvider, dataCreatorProvider);
  }

  /**
   * Static form used by get; the module's result is passed through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static StatisticDatabase provideStatisticDatabase(StatisticDatabaseProvider instance,
      Context appContext, AsyncService asyncService, StaticDataCreator staticDataCreator) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so this
    // factory never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStatisticDatabase(appContext, asyncService, staticDataCreator));
  }
}
