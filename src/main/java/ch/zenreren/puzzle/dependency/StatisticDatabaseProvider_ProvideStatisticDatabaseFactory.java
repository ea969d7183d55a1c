package ch.zenreren.puzzle.dependency;

import android.content.Context;

import ch.zenreren.puzzle.data.StaticDataCreator;
import ch.zenreren.puzzle.data.StatisticDatabase;
import ch.zenreren.puzzle.services.AsyncService;

import s8.c_2;
import s8.e_2;

import t8.a_2;

/**
 * Factory that resolves the three dependencies on every get and passes them to the module.
 */
public final class StatisticDatabaseProvider_ProvideStatisticDatabaseFactory implements c_2<StatisticDatabase> {
  private final StatisticDatabaseProvider module;

  private final a_2<Context> applicationProvider;

  private final a_2<AsyncService> asyncServiceProvider;

  private final a_2<StaticDataCreator> dataCreatorProvider;

  public StatisticDatabaseProvider_ProvideStatisticDatabaseFactory(
      StatisticDatabaseProvider module, a_2<Context> applicationProvider,
      a_2<AsyncService> asyncServiceProvider,
      a_2<StaticDataCreator> dataCreatorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.asyncServiceProvider = asyncServiceProvider;
    this.dataCreatorProvider = dataCreatorProvider;
  }

  @Override
  public StatisticDatabase get() {
    // Each call fetches fresh values from the providers and builds a new database through the
    // module.
    return provideStatisticDatabase(module, applicationProvider.get(), asyncServiceProvider.get(), dataCreatorProvider.get());
  }

  public static StatisticDatabaseProvider_ProvideStatisticDatabaseFactory create(
      StatisticDatabaseProvider module, a_2<Context> applicationProvider,
      a_2<AsyncService> asyncServiceProvider,
      a_2<StaticDataCreator> dataCreatorProvider) {
    return new StatisticDatabaseProvider_ProvideStatisticDatabaseFactory(module, applicationProvider, asyncServiceProvider, dataCreatorProvider);
  }

  /**
   * Static form used by get; the module's result is passed through e_2.d before it is returned.
   */
  public static StatisticDatabase provideStatisticDatabase(StatisticDatabaseProvider instance,
      Context appContext, AsyncService asyncService, StaticDataCreator staticDataCreator) {
    // The module's provideStatisticDatabase creates and initializes the instance on every call, so
    // this static method never reuses one.
    return e_2.d(instance.provideStatisticDatabase(appContext, asyncService, staticDataCreator));
  }
}
