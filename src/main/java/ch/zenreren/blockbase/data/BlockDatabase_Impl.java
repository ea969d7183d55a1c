/*
 * Room database over five SQLite tables (gametable, game, piece, gamepiece, tablepiece): it
 * creates the schema, checks an existing file against it on open, and hands out one DAO object per
 * DAO type. createOpenHelper plugs a RoomOpenHelper delegate into the SQLite open helper built
 * from the configuration, so table creation, schema validation and onOpen run as the library opens
 * the file. Each DAO getter caches its object in a volatile field and uses this instance as the
 * lock, so all callers share one DAO per type. clearAllTables empties every table in one
 * transaction, then checkpoints and compacts the file.
 */
package ch.zenreren.blockbase.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlockDatabase_Impl extends BlockDatabase {
  // Set at most once by gameDao(); volatile so the getter's unlocked read sees a fully built
  // object published by another thread.
  private volatile GameDao _gameDao;

  // Cached by gamePieceDao() under the same rules as _gameDao.
  private volatile GamePieceDao _gamePieceDao;

  // Cached by pieceDao() under the same rules as _gameDao.
  private volatile PieceDao _pieceDao;

  // Cached by tableDao() under the same rules as _gameDao.
  private volatile TableDao _tableDao;

  @Override
  public void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed in the
    // configuration.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign key checks wait until commit, so the delete order below does not matter: gametable
      // is emptied before game, gamepiece and tablepiece still point at it. By commit every table
      // is empty and no reference is left dangling.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `game`");
      _db.execSQL("DELETE FROM `gametable`");
      _db.execSQL("DELETE FROM `gamepiece`");
      _db.execSQL("DELETE FROM `piece`");
      _db.execSQL("DELETE FROM `tablepiece`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs whether the transaction committed or rolled back; the full WAL checkpoint writes the
      // log back into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction on
      // this connection is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist, so both maps are empty and the tracker watches only
    // the five named tables, notifying observers when a write touches one of them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "gametable", "game", "piece", "gamepiece", "tablepiece");
  }

  // The helper returned here is what super.getOpenHelper() later hands back, as in clearAllTables.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 is the schema version; changing the tables without raising it and adding a migration
    // makes the check in onValidateSchema fail on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // tableid has no AUTOINCREMENT, so the caller supplies it; game and tablepiece refer to
        // this table through tableid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gametable` (`tableid` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `places` INTEGER NOT NULL, `showhints` INTEGER NOT NULL, PRIMARY KEY(`tableid`))");
        // tableid is both primary key and foreign key, so a gametable row has at most one game.
        // With foreign keys on, ON DELETE NO ACTION makes deleting a gametable row fail while its
        // game row exists.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game` (`tableid` INTEGER NOT NULL, `state` INTEGER NOT NULL, `field` BLOB NOT NULL, PRIMARY KEY(`tableid`), FOREIGN KEY(`tableid`) REFERENCES `gametable`(`tableid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `piece` (`pieceid` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `field` BLOB NOT NULL, PRIMARY KEY(`pieceid`))");
        // Deleting a game row cascades to its gamepiece rows, while a piece row cannot be deleted
        // as long as a gamepiece row uses it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `gamepiece` (`gamepieceid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableid` INTEGER NOT NULL, `pieceid` INTEGER NOT NULL, `index` INTEGER NOT NULL, FOREIGN KEY(`tableid`) REFERENCES `game`(`tableid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`pieceid`) REFERENCES `piece`(`pieceid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Unique on (tableid, index): a game may hold the same piece several times, but each index
        // slot only once.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_gamepiece_tableid_index` ON `gamepiece` (`tableid`, `index`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_gamepiece_pieceid` ON `gamepiece` (`pieceid`)");
        // Both parents cascade, so deleting a gametable or a piece row also removes the matching
        // tablepiece rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tablepiece` (`tablepieceid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableid` INTEGER NOT NULL, `pieceid` INTEGER NOT NULL, `probability` INTEGER NOT NULL, FOREIGN KEY(`tableid`) REFERENCES `gametable`(`tableid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`pieceid`) REFERENCES `piece`(`pieceid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unique on (tableid, pieceid): a piece appears at most once per table, with one
        // probability value.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tablepiece_tableid_pieceid` ON `tablepiece` (`tableid`, `pieceid`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tablepiece_pieceid` ON `tablepiece` (`pieceid`)");
        // The single row written here stores the identity hash, which must equal the first hash
        // passed to RoomOpenHelper below for the file to be accepted on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e784e0a96267277f185711623a00a32e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // RoomOpenHelper calls this for a destructive fallback when no migration path exists; it
        // then rebuilds the tables through createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `gametable`");
        _db.execSQL("DROP TABLE IF EXISTS `game`");
        _db.execSQL("DROP TABLE IF EXISTS `piece`");
        _db.execSQL("DROP TABLE IF EXISTS `gamepiece`");
        _db.execSQL("DROP TABLE IF EXISTS `tablepiece`");
        // mCallbacks is null when no callback was added to the builder, hence the check here and
        // in onCreate and onOpen.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored first so the database object already holds the open connection when the tracker
        // and the callbacks below run.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracking state on this connection that the InvalidationTracker uses to spot
        // writes to the watched tables.
        internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears FTS sync triggers before any migration runs; this schema declares no FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // For each table in turn, the expected columns, foreign keys and indices are built and
      // compared with TableInfo.read on the open file. The first mismatch returns false with both
      // descriptions, which Room turns into an error on open; true comes only after all five
      // tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsGametable = new HashMap<String, TableInfo.Column>(5);
        // Column arguments: name, type, not-null flag, then primary key position, where 1 makes
        // tableid the first key column and 0 leaves a column out of the key.
        _columnsGametable.put("tableid", new TableInfo.Column("tableid", "INTEGER", true, 1, null, 1));
        _columnsGametable.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        _columnsGametable.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsGametable.put("places", new TableInfo.Column("places", "INTEGER", true, 0, null, 1));
        _columnsGametable.put("showhints", new TableInfo.Column("showhints", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGametable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGametable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGametable = new TableInfo("gametable", _columnsGametable, _foreignKeysGametable, _indicesGametable);
        final TableInfo _existingGametable = TableInfo.read(_db, "gametable");
        if (!_infoGametable.equals(_existingGametable)) {
          return new RoomOpenHelper.ValidationResult(false, "gametable(ch.zenreren.blockbase.data.Table).\n"
                  + " Expected:\n" + _infoGametable + "\n"
                  + " Found:\n" + _existingGametable);
        }
        final HashMap<String, TableInfo.Column> _columnsGame = new HashMap<String, TableInfo.Column>(3);
        _columnsGame.put("tableid", new TableInfo.Column("tableid", "INTEGER", true, 1, null, 1));
        _columnsGame.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, 1));
        _columnsGame.put("field", new TableInfo.Column("field", "BLOB", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGame = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments: referenced table, on-delete action, on-update action, local columns,
        // referenced columns; these must match the FOREIGN KEY clause in createAllTables exactly.
        _foreignKeysGame.add(new TableInfo.ForeignKey("gametable", "NO ACTION", "NO ACTION", Arrays.asList("tableid"), Arrays.asList("tableid")));
        final HashSet<TableInfo.Index> _indicesGame = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGame = new TableInfo("game", _columnsGame, _foreignKeysGame, _indicesGame);
        final TableInfo _existingGame = TableInfo.read(_db, "game");
        if (!_infoGame.equals(_existingGame)) {
          return new RoomOpenHelper.ValidationResult(false, "game(ch.zenreren.blockbase.data.Game).\n"
                  + " Expected:\n" + _infoGame + "\n"
                  + " Found:\n" + _existingGame);
        }
        final HashMap<String, TableInfo.Column> _columnsPiece = new HashMap<String, TableInfo.Column>(4);
        _columnsPiece.put("pieceid", new TableInfo.Column("pieceid", "INTEGER", true, 1, null, 1));
        _columnsPiece.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, 1));
        _columnsPiece.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, 1));
        _columnsPiece.put("field", new TableInfo.Column("field", "BLOB", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPiece = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPiece = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPiece = new TableInfo("piece", _columnsPiece, _foreignKeysPiece, _indicesPiece);
        final TableInfo _existingPiece = TableInfo.read(_db, "piece");
        if (!_infoPiece.equals(_existingPiece)) {
          return new RoomOpenHelper.ValidationResult(false, "piece(ch.zenreren.blockbase.data.Piece).\n"
                  + " Expected:\n" + _infoPiece + "\n"
                  + " Found:\n" + _existingPiece);
        }
        final HashMap<String, TableInfo.Column> _columnsGamepiece = new HashMap<String, TableInfo.Column>(4);
        _columnsGamepiece.put("gamepieceid", new TableInfo.Column("gamepieceid", "INTEGER", true, 1, null, 1));
        _columnsGamepiece.put("tableid", new TableInfo.Column("tableid", "INTEGER", true, 0, null, 1));
        _columnsGamepiece.put("pieceid", new TableInfo.Column("pieceid", "INTEGER", true, 0, null, 1));
        _columnsGamepiece.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGamepiece = new HashSet<TableInfo.ForeignKey>(2);
        // The first action is on delete, so CASCADE here mirrors ON DELETE CASCADE on
        // gamepiece.tableid.
        _foreignKeysGamepiece.add(new TableInfo.ForeignKey("game", "CASCADE", "NO ACTION", Arrays.asList("tableid"), Arrays.asList("tableid")));
        _foreignKeysGamepiece.add(new TableInfo.ForeignKey("piece", "NO ACTION", "NO ACTION", Arrays.asList("pieceid"), Arrays.asList("pieceid")));
        final HashSet<TableInfo.Index> _indicesGamepiece = new HashSet<TableInfo.Index>(2);
        // Arguments: index name, unique flag, columns, sort orders; true mirrors the CREATE UNIQUE
        // INDEX above.
        _indicesGamepiece.add(new TableInfo.Index("index_gamepiece_tableid_index", true, Arrays.asList("tableid", "index"), Arrays.asList("ASC", "ASC")));
        _indicesGamepiece.add(new TableInfo.Index("index_gamepiece_pieceid", false, Arrays.asList("pieceid"), Arrays.asList("ASC")));
        final TableInfo _infoGamepiece = new TableInfo("gamepiece", _columnsGamepiece, _foreignKeysGamepiece, _indicesGamepiece);
        final TableInfo _existingGamepiece = TableInfo.read(_db, "gamepiece");
        if (!_infoGamepiece.equals(_existingGamepiece)) {
          return new RoomOpenHelper.ValidationResult(false, "gamepiece(ch.zenreren.blockbase.data.GamePiece).\n"
                  + " Expected:\n" + _infoGamepiece + "\n"
                  + " Found:\n" + _existingGamepiece);
        }
        final HashMap<String, TableInfo.Column> _columnsTablepiece = new HashMap<String, TableInfo.Column>(4);
        _columnsTablepiece.put("tablepieceid", new TableInfo.Column("tablepieceid", "INTEGER", true, 1, null, 1));
        _columnsTablepiece.put("tableid", new TableInfo.Column("tableid", "INTEGER", true, 0, null, 1));
        _columnsTablepiece.put("pieceid", new TableInfo.Column("pieceid", "INTEGER", true, 0, null, 1));
        _columnsTablepiece.put("probability", new TableInfo.Column("probability", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTablepiece = new HashSet<TableInfo.ForeignKey>(2);
        // Both tablepiece keys cascade on delete, matching its CREATE TABLE statement.
        _foreignKeysTablepiece.add(new TableInfo.ForeignKey("gametable", "CASCADE", "NO ACTION", Arrays.asList("tableid"), Arrays.asList("tableid")));
        _foreignKeysTablepiece.add(new TableInfo.ForeignKey("piece", "CASCADE", "NO ACTION", Arrays.asList("pieceid"), Arrays.asList("pieceid")));
        final HashSet<TableInfo.Index> _indicesTablepiece = new HashSet<TableInfo.Index>(2);
        _indicesTablepiece.add(new TableInfo.Index("index_tablepiece_tableid_pieceid", true, Arrays.asList("tableid", "pieceid"), Arrays.asList("ASC", "ASC")));
        _indicesTablepiece.add(new TableInfo.Index("index_tablepiece_pieceid", false, Arrays.asList("pieceid"), Arrays.asList("ASC")));
        final TableInfo _infoTablepiece = new TableInfo("tablepiece", _columnsTablepiece, _foreignKeysTablepiece, _indicesTablepiece);
        final TableInfo _existingTablepiece = TableInfo.read(_db, "tablepiece");
        if (!_infoTablepiece.equals(_existingTablepiece)) {
          return new RoomOpenHelper.ValidationResult(false, "tablepiece(ch.zenreren.blockbase.data.TablePiece).\n"
                  + " Expected:\n" + _infoTablepiece + "\n"
                  + " Found:\n" + _existingTablepiece);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e784e0a96267277f185711623a00a32e", "f0eaa5728cb71924da41ed49ff4560a3");
    // The SQLite configuration takes the context and file name from the Room configuration and the
    // callback above, so the helper from the configured factory runs creation, validation and
    // onOpen.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public GameDao gameDao() {
    // Double-checked locking: the unlocked read serves the usual case, and the re-check under the
    // lock stops two threads that both saw null from building two DAOs.
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDao_Impl(this);
        }
        return _gameDao;
      }
    }
  }

  @Override
  public GamePieceDao gamePieceDao() {
    // Same double-checked pattern as gameDao.
    if (_gamePieceDao != null) {
      return _gamePieceDao;
    } else {
      synchronized(this) {
        if(_gamePieceDao == null) {
          _gamePieceDao = new GamePieceDao_Impl(this);
        }
        return _gamePieceDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations are declared, so this list is empty and only migrations added through the
    // builder apply.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because getAutoMigrations needs no specs.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room uses this map to check that each DAO's required type converters were supplied to the
    // builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TableDao.class, TableDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameDao.class, GameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GamePieceDao.class, GamePieceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PieceDao.class, PieceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public PieceDao pieceDao() {
    // Same double-checked pattern as gameDao.
    if (_pieceDao != null) {
      return _pieceDao;
    } else {
      synchronized(this) {
        if(_pieceDao == null) {
          _pieceDao = new PieceDao_Impl(this);
        }
        return _pieceDao;
      }
    }
  }

  @Override
  public TableDao tableDao() {
    // Same double-checked pattern as gameDao.
    if (_tableDao != null) {
      return _tableDao;
    } else {
      synchronized(this) {
        if(_tableDao == null) {
          _tableDao = new TableDao_Impl(this);
        }
        return _tableDao;
      }
    }
  }
}
