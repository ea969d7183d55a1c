/*
 * Room database holding the statistic table, with a migration path from schema version 2 onward.
 * createInstance builds it on a file named Statistic.db. initialize then seeds missing rows once
 * in the background through AsyncService and reports completion through a LiveData flag. shutDown
 * closes the database and turns that flag back to false.
 */
package ch.zenreren.puzzle.data;

import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ch.zenreren.puzzle.services.AsyncService;
import ch.zenreren.puzzle.services.IInitializable;

import java.util.Collection;

public abstract class StatisticDatabase extends RoomDatabase implements IInitializable {

    private static final String LOG_NAME = "StatisticDatabase";

    public abstract StatisticDao statisticDao();

    /**
     * Migrations chain by version, so a file at version 5 runs 5 to 6 through 9 to 10 in order; no
     * registered migration starts below 2.
     */
    public static synchronized StatisticDatabase createInstance(Context context) {
        return Room.databaseBuilder(context, StatisticDatabase.class, "Statistic.db")
                .addMigrations(new Migration_2_3())
                .addMigrations(new Migration_3_4())
                .addMigrations(new Migration_4_5())
                .addMigrations(new Migration_5_6())
                .addMigrations(new Migration_6_7())
                .addMigrations(new Migration_7_8())
                .addMigrations(new Migration_8_9())
                .addMigrations(new Migration_9_10())
                .build();
    }

    /**
     * Starts false, becomes true once seeding finishes, and becomes false again after shutDown.
     */
    private final MutableLiveData<Boolean> mIsInitialized = new MutableLiveData<>(false);
    /**
     * Guarded by mMonitor and never reset, so only the first initialize call on an instance starts
     * seeding, even after shutDown.
     */
    private boolean mInitializing = false;
    private final Object mMonitor = new Object();

    @Override
    public LiveData<Boolean> getIsInitialized() {
        return mIsInitialized;
    }

    public void initialize(AsyncService asyncService, StaticDataCreator staticDataCreator) {
        synchronized (mMonitor) {
            if (mInitializing)
                return;
            mInitializing = true;
        }
        // Seeding is handed to the async service; callers should watch getIsInitialized to learn
        // when it has finished.
        asyncService.execute(() -> loadStatistics(staticDataCreator));
    }

    protected void loadStatistics(StaticDataCreator staticDataCreator) {
        // Runs as one transaction, so a failure leaves no partial seed, and rows already present
        // for a table id are left as they are. On a first run all seven seed rows are inserted;
        // later runs insert none.
        runInTransaction(() -> {
            Collection<Statistic> statistics = staticDataCreator.getStatistics();
            for (Statistic statistic : statistics) {
                if (statisticDao().loadByTableId(statistic.tableId) == null)
                    statisticDao().insert(statistic);
            }
        });
        // postValue works from a background thread, and it is reached only if the transaction did
        // not throw.
        mIsInitialized.postValue(true);
    }

    @Override
    public void shutDown() {
        close();
        // Also uses postValue, so observers see false only after a later main-thread dispatch.
        mIsInitialized.postValue(false);
    }

    /**
     * Adds the points and highscore columns one at a time. If a column already exists, SQLite
     * rejects the ALTER, which is logged and skipped, so the other column is still tried.
     */
    private static void fixStatisticsColumn(SupportSQLiteDatabase database) {
        try {
            database.execSQL("ALTER TABLE statistic ADD COLUMN points INTEGER NOT NULL DEFAULT(0)");
        } catch (SQLiteException e) {
            Log.w(LOG_NAME,"Could not add column points to statistic table, as it already exists");
        }
        try {
            database.execSQL("ALTER TABLE statistic ADD COLUMN highscore INTEGER NOT NULL DEFAULT(0)");
        } catch (SQLiteException e) {
            Log.w(LOG_NAME,"Could not add column highscore to statistic table, as it already exists");
        }
    }


    /**
     * Base migration whose migrate does nothing; each step below calls it before or after its own
     * SQL.
     */
    protected static class UpdateTableData extends Migration {

        public UpdateTableData(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
        }
    }

    protected static class Migration_2_3 extends UpdateTableData {
        public Migration_2_3() {
            super(2, 3);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            super.migrate(database);
        }
    }

    protected static class Migration_3_4 extends UpdateTableData {
        public Migration_3_4() {
            super(3, 4);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds both columns unconditionally, unlike the later steps that use
            // fixStatisticsColumn; a column that already exists makes this step throw.
            database.execSQL("ALTER TABLE statistic ADD COLUMN points INTEGER NOT NULL DEFAULT(0)");
            database.execSQL("ALTER TABLE statistic ADD COLUMN highscore INTEGER NOT NULL DEFAULT(0)");
            super.migrate(database);
        }
    }

    protected static class Migration_4_5 extends UpdateTableData {
        public Migration_4_5() {
            super(4, 5);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            fixStatisticsColumn(database);
            super.migrate(database);
        }
    }


    protected static class Migration_5_6 extends UpdateTableData {
        public Migration_5_6() {
            super(5, 6);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            fixStatisticsColumn(database);
            // Both tables are dropped and recreated empty, so any rows they held are lost.
            database.execSQL("DROP TABLE IF EXISTS achievement");
            database.execSQL("DROP TABLE IF EXISTS leaderboard");
            database.execSQL("CREATE TABLE `achievement` (`achievementid` " +
                    "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableid` INTEGER NOT NULL, " +
                    "`type` INTEGER NOT NULL, `value` INTEGER NOT NULL, `playid` TEXT NOT NULL)");
            database.execSQL("CREATE TABLE `leaderboard` (`leaderboardid` " +
                    "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableid` INTEGER NOT NULL, " +
                    "`type` INTEGER NOT NULL, `playid` TEXT NOT NULL)");
            super.migrate(database);
        }
    }

    protected static class Migration_6_7 extends UpdateTableData {
        public Migration_6_7() {
            super(6, 7);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            fixStatisticsColumn(database);
            super.migrate(database);
        }
    }

    protected static class Migration_7_8 extends StatisticDatabase.UpdateTableData {
        public Migration_7_8() {
            super(7, 8);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF EXISTS keeps this step from failing when no event table is present.
            database.execSQL("DROP TABLE IF EXISTS event");
            super.migrate(database);
        }
    }

    protected static class Migration_8_9 extends StatisticDatabase.UpdateTableData {
        public Migration_8_9() {
            super(8, 9);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            super.migrate(database);
            // Existing achievement rows get incremental 0 from the default.
            database.execSQL("ALTER TABLE achievement ADD COLUMN incremental INTEGER NOT NULL DEFAULT(0)");
        }
    }

    protected static class Migration_9_10 extends StatisticDatabase.UpdateTableData {
        public Migration_9_10() {
            super(9, 10);
        }

        @Override
        public void migrate(SupportSQLiteDatabase database) {
            super.migrate(database);
            // Plain DROP TABLE without IF EXISTS, so this step throws if either table is missing.
            database.execSQL("DROP TABLE achievement");
            database.execSQL("DROP TABLE leaderboard");
        }
    }
}
