/*
 * Supplies the block database for injection: createDatabase makes the instance, then
 * provideBlockDatabase initializes it before returning it.
 */
package ch.zenreren.blockbase.dependency;

import android.content.Context;

import ch.zenreren.blockbase.data.BlockDataCreator;
import ch.zenreren.blockbase.data.BlockDatabase;
import ch.zenreren.puzzle.services.AsyncService;

public class BlockDatabaseProvider {

    protected BlockDatabase createDatabase(Context context) {
        return BlockDatabase.createInstance(context);
    }

    public BlockDatabase provideBlockDatabase(Context context, AsyncService asyncService,
                                              BlockDataCreator blockDataCreator) {
        final var db = createDatabase(context);
        // Initialization happens here, so callers receive a database already wired to the async
        // service and data creator.
        db.initialize(asyncService, blockDataCreator);
        return db;
    }
}
