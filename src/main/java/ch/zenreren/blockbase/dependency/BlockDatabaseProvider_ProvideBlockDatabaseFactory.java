/*
 * Adapts BlockDatabaseProvider to Dagger's Factory interface so the injector can obtain a
 * BlockDatabase. The constructor stores the module and three providers. get() resolves the
 * context, async service and data creator from them and passes them to the static
 * provideBlockDatabase, which calls the module and rejects a null result through Preconditions.
 * The static create method is an alternative to calling the constructor.
 */
package ch.zenreren.blockbase.dependency;

import android.content.Context;

import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.blockbase.data.BlockDatabase;
import ch.zenreren.puzzle.services.AsyncService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockDatabaseProvider_ProvideBlockDatabaseFactory implements Factory<BlockDatabase> {
  private final BlockDatabaseProvider module;

  private final Provider<Context> applicationProvider;

  private final Provider<AsyncService> asyncServiceProvider;

  private final Provider<BlockDataCreator> dataCreatorProvider;

  public BlockDatabaseProvider_ProvideBlockDatabaseFactory(BlockDatabaseProvider module,
      Provider<Context> applicationProvider, Provider<AsyncService> asyncServiceProvider,
      Provider<BlockDataCreator> dataCreatorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.asyncServiceProvider = asyncServiceProvider;
    this.dataCreatorProvider = dataCreatorProvider;
  }

  @Override
  public BlockDatabase get() {
    // Nothing is cached here: every call resolves the three providers again and runs the module's
    // create-and-initialize path once more.
    return provideBlockDatabase(module, applicationProvider.get(), asyncServiceProvider.get(), dataCreatorProvider.get());
  }

  public static BlockDatabaseProvider_ProvideBlockDatabaseFactory create(
      BlockDatabaseProvider module, Provider<Context> applicationProvider,
      Provider<AsyncService> asyncServiceProvider, Provider<BlockDataCreator> dataCreatorProvider) {
    // Same as the constructor: the providers are stored, not resolved, so no dependency is fetched
    // until get() runs.
    return new BlockDatabaseProvider_ProvideBlockDatabaseFactory(module, applicationProvider, asyncServiceProvider, dataCreatorProvider);
  }

  /**
   * Static entry point so the database can be provided without a factory instance; the module's
   * result is passed through Preconditions.checkNotNullFromProvides before being returned.
   */
  public static BlockDatabase provideBlockDatabase(BlockDatabaseProvider instance,
      Context application, AsyncService asyncService, BlockDataCreator blockDataCreator) {
    return Preconditions.checkNotNullFromProvides(instance.provideBlockDatabase(application, asyncService, blockDataCreator));
  }
}
