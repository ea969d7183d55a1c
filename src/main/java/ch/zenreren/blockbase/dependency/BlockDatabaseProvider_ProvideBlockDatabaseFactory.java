package ch.zenreren.blockbase.dependency;

import android.content.Context;

import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.blockbase.data.BlockDatabase;
import ch.zenreren.puzzle.services.AsyncService;

import s8.c_2;
import s8.e_2;

import t8.a_2;

/**
 * Dependency factory for the block database; each get() resolves the context, async service and
 * data creator from their providers and delegates to the module.
 */
public final class BlockDatabaseProvider_ProvideBlockDatabaseFactory implements c_2<BlockDatabase> {
  private final BlockDatabaseProvider module;

  private final a_2<Context> applicationProvider;

  private final a_2<AsyncService> asyncServiceProvider;

  private final a_2<BlockDataCreator> dataCreatorProvider;

  public BlockDatabaseProvider_ProvideBlockDatabaseFactory(BlockDatabaseProvider module,
      a_2<Context> applicationProvider, a_2<AsyncService> asyncServiceProvider,
      a_2<BlockDataCreator> dataCreatorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.asyncServiceProvider = asyncServiceProvider;
    this.dataCreatorProvider = dataCreatorProvider;
  }

  @Override
  public BlockDatabase get() {
    // Dependencies are fetched from their providers on every call, so each get() builds and
    // initializes a new database through the module.
    return provideBlockDatabase(module, applicationProvider.get(), asyncServiceProvider.get(), dataCreatorProvider.get());
  }

  public static BlockDatabaseProvider_ProvideBlockDatabaseFactory create(
      BlockDatabaseProvider module, a_2<Context> applicationProvider,
      a_2<AsyncService> asyncServiceProvider, a_2<BlockDataCreator> dataCreatorProvider) {
    return new BlockDatabaseProvider_ProvideBlockDatabaseFactory(module, applicationProvider, asyncServiceProvider, dataCreatorProvider);
  }

  /**
   * Static entry point so the database can be provided without a factory instance; the module's
   * result is passed through e_2.d before being returned.
   */
  public static BlockDatabase provideBlockDatabase(BlockDatabaseProvider instance,
      Context application, AsyncService asyncService, BlockDataCreator blockDataCreator) {
    return e_2.d(instance.provideBlockDatabase(application, asyncService, blockDataCreator));
  }
}
