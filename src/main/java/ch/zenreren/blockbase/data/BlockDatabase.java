package ch.zenreren.blockbase.data;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import ch.zenreren.puzzle.data.StaticDataCreator;
import ch.zenreren.puzzle.services.AsyncService;
import ch.zenreren.puzzle.services.IInitializable;

import java.util.Collection;

/**
 * Room database that fills its static data once per initialize call and reports readiness through
 * LiveData.
 */
public abstract class BlockDatabase extends RoomDatabase implements IInitializable {
    public static final String LOG_NAME = "BlockpuzzleDatabase";
    public static final String DATABASE_NAME = "blockpuzzle.db";
    /**
     * Starts false and is posted true only after loadInitialData has committed.
     */
    private final MutableLiveData<Boolean> mIsInitialized = new MutableLiveData<>(false);
    private boolean mInitializing = false;
    private final Object mMonitor = new Object();


    // GETTERS ---------------------------------------------------------------------------------

    /**
     * @return access to the DAOs of this database
     */
    public abstract GameDao gameDao();
    public abstract GamePieceDao gamePieceDao();
    public abstract PieceDao pieceDao();
    public abstract TableDao tableDao();


    /**
     * @return whether the database is initialized and ready to use
     */
    @Override
    public LiveData<Boolean> getIsInitialized() {
        return mIsInitialized;
    }



    // CHANGE STATE ----------------------------------------------------------------------------

    /**
     * Must be called before using the database.
     * Fills the pre-calculated data into the database
     */
    public void initialize(final AsyncService service,
                           final BlockDataCreator dataCreator) {
        // Guards against a second initialize queuing another load; the flag is never reset, so
        // later calls, even after shutDown, do nothing.
        synchronized (mMonitor) {
            if (mInitializing) return;
            mInitializing = true;
        }

        // Runs off the calling thread; the caller must watch getIsInitialized rather than assume
        // the data is ready on return.
        service.execute(() -> loadInitialData(dataCreator));
    }


    /**
     * Closes the database and any open connections of it
     * Sets it to uninitialized
     */
    @Override
    public void shutDown() {
        close();

        // postValue is used because shutDown may run off the main thread.
        mIsInitialized.postValue(false);
    }



    protected void loadInitialData(final BlockDataCreator dataCreator) {
        // One transaction, so a failure part-way leaves the previous data and relations intact and
        // the flag stays false.
        runInTransaction(() -> {
            // get daos
            final TableDao tableDao = tableDao();
            final PieceDao pieceDao = pieceDao();
            final GameDao gameDao = gameDao();
            final GamePieceDao gamePieceDao = gamePieceDao();

            // delete all relations (table_piece); the custom (0) and challenge (-1) tables keep
            // theirs, as only the game service writes them: 0 by the query, -1 by this copy
            final TablePiece[] challengePieces = pieceDao.loadTablePieces(StaticDataCreator.CHALLENGE_TABLE_ID).toArray(new TablePiece[0]);
            pieceDao.deleteRelations();
            pieceDao.insert(challengePieces);

            // only insert pieces if there are none in the database yet
            Collection<Piece> data = pieceDao.loadAll();

            // Existing pieces are kept as they are, so changes to createPiecesData do not reach a
            // filled database; only the migrations that delete rows force a refill.
            if (data == null || data.size() <= 0) {
                data = dataCreator.createPiecesData();

                Log.d(LOG_NAME, "Initializing pieces, as table is empty");
                pieceDao.insert(data.toArray(new Piece[0]));
                Log.d(LOG_NAME, "Pieces initialized");
            }


            // do the same as above, but for tables
            Collection<Table> tableData = tableDao.loadAll();

            if (tableData == null || tableData.size() <= 0) {
                tableData = dataCreator.createTableData();

                Log.d(LOG_NAME, "Initializing tables, as table is empty");
                tableDao.insert(tableData.toArray(new Table[0]));
                Log.d(LOG_NAME, "Tables initialized");
            }


            // insert the relations between tables and pieces (assign pieces to tables)
            pieceDao.insert(dataCreator.createTablePiecesData().toArray(new TablePiece[0]));


            // clean up games of deleted tables and game pieces of deleted pieces,
            // then delete games whose field no longer fits the size of their table
            gameDao.deleteFromNonexistentTable();
            gamePieceDao.deleteNonexistentPieces();

            // tableData is either the loaded rows or the freshly created ones; a game whose field
            // length differs from height * width, for example 63 cells for an 8x8 table, is
            // dropped.
            for (Table table : tableData) {
                Game game = gameDao.loadById(table.tableId);

                if (game != null && game.field.length != table.height * table.width) {
                    gameDao.delete(game.tableId);
                }
            }
        });

        // Reached only when the transaction did not throw.
        mIsInitialized.postValue(true);
    }



    // MIGRATIONS
    protected static class UpdateTableData extends Migration {

        public UpdateTableData(int startVersion, int endVersion) {
            super(startVersion, endVersion);
        }


        @Override
        public void migrate(SupportSQLiteDatabase _database) {}
    }

    protected static class Migration_1_2 extends UpdateTableData {
        public Migration_1_2() {
            super(1, 2);
        }

        @Override
        public void migrate(SupportSQLiteDatabase _database) {
            super.migrate(_database);

            // delete all games from the game table and all table pieces from the tablepiece table
            _database.execSQL("DELETE FROM tablepiece");
            // gametable holds the games; emptying both forces a rebuild of relations and a fresh
            // start for all games.
            _database.execSQL("DELETE FROM gametable");
        }
    }

    protected static class Migration_2_3 extends UpdateTableData {
        public Migration_2_3() {
            super(2, 3);
        }
    }

    protected static class Migration_3_4 extends UpdateTableData {
        public Migration_3_4() {
            super(3, 4);
        }

        @Override
        public void migrate(SupportSQLiteDatabase _database) {
            super.migrate(_database);

            // Recreating the table resets its schema; existing relations are discarded and rebuilt
            // by loadInitialData.
            _database.execSQL("DROP TABLE `tablepiece`");

            _database.execSQL("CREATE TABLE `tablepiece` (`tablepieceid` INTEGER PRIMARY " +
                    "KEY AUTOINCREMENT NOT NULL, `tableid` INTEGER NOT NULL, `pieceid` INTEGER " +
                    "NOT NULL, `probability` INTEGER NOT NULL, FOREIGN KEY(`tableid`) REFERENCES " +
                    "`gametable`(`tableid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY" +
                    "(`pieceid`) REFERENCES `piece`(`pieceid`) ON UPDATE NO ACTION ON DELETE " +
                    "CASCADE )");

            // The unique index allows each piece at most once per table.
            _database.execSQL("CREATE UNIQUE INDEX `index_tablepiece_tableid_pieceid` ON `tablepiece`" +
                    " (`tableid`, `pieceid`)");

            _database.execSQL("CREATE INDEX `index_tablepiece_pieceid` ON `tablepiece` (`pieceid`)");
        }
    }

    protected static class Migration_4_5 extends UpdateTableData {
        public Migration_4_5() {
            super(4, 5);
        }

        @Override
        public void migrate(SupportSQLiteDatabase _database) {
            super.migrate(_database);

            // delete all games, table pieces and pieces
            _database.execSQL("DELETE FROM `tablepiece`");
            _database.execSQL("DELETE FROM `gametable`");
            // Emptying piece makes loadInitialData insert the pieces from the data creator again.
            _database.execSQL("DELETE FROM `piece`");
        }
    }

    protected static class Migration_5_6 extends UpdateTableData {
        public Migration_5_6() {
            super(5, 6);
        }

        @Override
        public void migrate(SupportSQLiteDatabase _database) {
            super.migrate(_database);

            _database.execSQL("DELETE FROM `tablepiece`");
            _database.execSQL("DELETE FROM `gametable`");
        }
    }



    /**
     * Every version step from 1 to 6 must be registered here, or Room cannot open an older
     * database.
     */
    public static synchronized BlockDatabase createInstance(final Context context) {
        return Room.databaseBuilder(context, BlockDatabase.class, DATABASE_NAME)
                .addMigrations(new Migration_1_2())
                .addMigrations(new Migration_2_3())
                .addMigrations(new Migration_3_4())
                .addMigrations(new Migration_4_5())
                .addMigrations(new Migration_5_6())
                .build();
    }
}
