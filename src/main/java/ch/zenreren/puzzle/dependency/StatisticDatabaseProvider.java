/*
 * Builds the statistics database for injection: provideStatisticDatabase obtains it through the
 * overridable createDatabase, then initializes it with the async service and static data creator
 * before returning it.
 */
package ch.zenreren.puzzle.dependency;

import android.content.Context;

import ch.zenreren.puzzle.data.StaticDataCreator;
import ch.zenreren.puzzle.data.StatisticDatabase;
import ch.zenreren.puzzle.services.AsyncService;

public class StatisticDatabaseProvider {
    protected StatisticDatabase createDatabase(Context appContext) {
        return StatisticDatabase.createInstance(appContext);
    }

    public StatisticDatabase provideStatisticDatabase(Context appContext, AsyncService asyncService, StaticDataCreator staticDataCreator) {
        StatisticDatabase db = createDatabase(appContext);
        db.initialize(asyncService, staticDataCreator);
        return db;
    }
}
