package ch.zenreren.blockbase.data;

import androidx.room.f_2;
import androidx.room.k0_2;
import androidx.room.m0_2;
import androidx.room.o_2;

import g0.j_2;
import g0.k_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlockDatabase_Impl extends BlockDatabase {
  private volatile GameDao _gameDao;

  private volatile GamePieceDao _gamePieceDao;

  private volatile PieceDao _pieceDao;

  private volatile TableDao _tableDao;

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final j_2 _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deferring foreign key checks to commit lets the tables be emptied in any order, even a
      // parent before its children.
      _db.w("PRAGMA defer_foreign_keys = TRUE");
      _db.w("DELETE FROM `game`");
      _db.w("DELETE FROM `gametable`");
      _db.w("DELETE FROM `gamepiece`");
      _db.w("DELETE FROM `piece`");
      _db.w("DELETE FROM `tablepiece`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint runs after the transaction ends, so the deleted rows are written
      // back into the main database file.
      _db.d1("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while one is still open on this
      // connection.
      if (!_db.q1()) {
        _db.w("VACUUM");
      }
    }
  }

  @Override
  protected o_2 createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Every table a query may read must be listed here, or observers of that table are never told
    // of changes.
    return new o_2(this, _shadowTablesMap, _viewTables, "gametable", "game", "piece", "gamepiece", "tablepiece");
  }

  @Override
  protected k_2 createOpenHelper(f_2 configuration) {
    // The 6 is the schema version; changing the tables without raising it and adding a migration
    // makes the check in g fail on open.
    final m0_2 _openCallback = new m0_2(configuration, new m0_2.b_2(6) {
      @Override
      public void a(j_2 _db) {
        _db.w("CREATE TABLE IF NOT EXISTS `gametable` (`tableid` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `places` INTEGER NOT NULL, `showhints` INTEGER NOT NULL, PRIMARY KEY(`tableid`))");
        // A game row shares its key with its gametable row, so there is at most one game per
        // table.
        _db.w("CREATE TABLE IF NOT EXISTS `game` (`tableid` INTEGER NOT NULL, `state` INTEGER NOT NULL, `field` BLOB NOT NULL, PRIMARY KEY(`tableid`), FOREIGN KEY(`tableid`) REFERENCES `gametable`(`tableid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.w("CREATE TABLE IF NOT EXISTS `piece` (`pieceid` INTEGER NOT NULL, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `field` BLOB NOT NULL, PRIMARY KEY(`pieceid`))");
        // Deleting a game removes its gamepiece rows, but a piece still used by a gamepiece cannot
        // be deleted.
        _db.w("CREATE TABLE IF NOT EXISTS `gamepiece` (`gamepieceid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableid` INTEGER NOT NULL, `pieceid` INTEGER NOT NULL, `index` INTEGER NOT NULL, FOREIGN KEY(`tableid`) REFERENCES `game`(`tableid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`pieceid`) REFERENCES `piece`(`pieceid`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The unique index allows each index value only once per game.
        _db.w("CREATE UNIQUE INDEX IF NOT EXISTS `index_gamepiece_tableid_index` ON `gamepiece` (`tableid`, `index`)");
        _db.w("CREATE INDEX IF NOT EXISTS `index_gamepiece_pieceid` ON `gamepiece` (`pieceid`)");
        // Deleting a table or a piece removes the matching tablepiece rows.
        _db.w("CREATE TABLE IF NOT EXISTS `tablepiece` (`tablepieceid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableid` INTEGER NOT NULL, `pieceid` INTEGER NOT NULL, `probability` INTEGER NOT NULL, FOREIGN KEY(`tableid`) REFERENCES `gametable`(`tableid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`pieceid`) REFERENCES `piece`(`pieceid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Each piece can appear at most once per table, with one probability.
        _db.w("CREATE UNIQUE INDEX IF NOT EXISTS `index_tablepiece_tableid_pieceid` ON `tablepiece` (`tableid`, `pieceid`)");
        _db.w("CREATE INDEX IF NOT EXISTS `index_tablepiece_pieceid` ON `tablepiece` (`pieceid`)");
        _db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash must match the one passed to the open callback below, or opening the database
        // fails with a schema mismatch.
        _db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e784e0a96267277f185711623a00a32e')");
      }

      @Override
      public void b(j_2 _db) {
        // Drops every table; the data is lost rather than migrated.
        _db.w("DROP TABLE IF EXISTS `gametable`");
        _db.w("DROP TABLE IF EXISTS `game`");
        _db.w("DROP TABLE IF EXISTS `piece`");
        _db.w("DROP TABLE IF EXISTS `gamepiece`");
        _db.w("DROP TABLE IF EXISTS `tablepiece`");
        final List<? extends k0_2.b_2> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (k0_2.b_2 _callback : _callbacks) {
            _callback.b(_db);
          }
        }
      }

      @Override
      public void c(j_2 _db) {
        final List<? extends k0_2.b_2> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (k0_2.b_2 _callback : _callbacks) {
            _callback.a(_db);
          }
        }
      }

      @Override
      public void d(j_2 _db) {
        // The connection is stored before the invalidation tracker starts, since the tracker runs
        // on it.
        mDatabase = _db;
        // SQLite leaves foreign keys off on each new connection, so the cascades above only work
        // after this.
        _db.w("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        final List<? extends k0_2.b_2> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (k0_2.b_2 _callback : _callbacks) {
            _callback.c(_db);
          }
        }
      }

      @Override
      public void e(j_2 _db) {
      }

      @Override
      public void f(j_2 _db) {
        e0.b_2.a(_db);
      }

      @Override
      public m0_2.c_2 g(j_2 _db) {
        // Expected schema of each table; any mismatch with the file on disk makes opening fail
        // with the expected and found table shown.
        final HashMap<String, e0.e_2.a_2> _columnsGametable = new HashMap<String, e0.e_2.a_2>(5);
        // The 1 marks tableid as the first column of the primary key; 0 means not part of the key.
        _columnsGametable.put("tableid", new e0.e_2.a_2("tableid", "INTEGER", true, 1, null, 1));
        _columnsGametable.put("height", new e0.e_2.a_2("height", "INTEGER", true, 0, null, 1));
        _columnsGametable.put("width", new e0.e_2.a_2("width", "INTEGER", true, 0, null, 1));
        _columnsGametable.put("places", new e0.e_2.a_2("places", "INTEGER", true, 0, null, 1));
        _columnsGametable.put("showhints", new e0.e_2.a_2("showhints", "INTEGER", true, 0, null, 1));
        final HashSet<e0.e_2.c_2> _foreignKeysGametable = new HashSet<e0.e_2.c_2>(0);
        final HashSet<e0.e_2.e_3> _indicesGametable = new HashSet<e0.e_2.e_3>(0);
        final e0.e_2 _infoGametable = new e0.e_2("gametable", _columnsGametable, _foreignKeysGametable, _indicesGametable);
        final e0.e_2 _existingGametable = e0.e_2.a(_db, "gametable");
        if (!_infoGametable.equals(_existingGametable)) {
          return new m0_2.c_2(false, "gametable(ch.zenreren.blockbase.data.Table).\n"
                  + " Expected:\n" + _infoGametable + "\n"
                  + " Found:\n" + _existingGametable);
        }
        final HashMap<String, e0.e_2.a_2> _columnsGame = new HashMap<String, e0.e_2.a_2>(3);
        _columnsGame.put("tableid", new e0.e_2.a_2("tableid", "INTEGER", true, 1, null, 1));
        _columnsGame.put("state", new e0.e_2.a_2("state", "INTEGER", true, 0, null, 1));
        _columnsGame.put("field", new e0.e_2.a_2("field", "BLOB", true, 0, null, 1));
        final HashSet<e0.e_2.c_2> _foreignKeysGame = new HashSet<e0.e_2.c_2>(1);
        _foreignKeysGame.add(new e0.e_2.c_2("gametable", "NO ACTION", "NO ACTION", Arrays.asList("tableid"), Arrays.asList("tableid")));
        final HashSet<e0.e_2.e_3> _indicesGame = new HashSet<e0.e_2.e_3>(0);
        final e0.e_2 _infoGame = new e0.e_2("game", _columnsGame, _foreignKeysGame, _indicesGame);
        final e0.e_2 _existingGame = e0.e_2.a(_db, "game");
        if (!_infoGame.equals(_existingGame)) {
          return new m0_2.c_2(false, "game(ch.zenreren.blockbase.data.Game).\n"
                  + " Expected:\n" + _infoGame + "\n"
                  + " Found:\n" + _existingGame);
        }
        final HashMap<String, e0.e_2.a_2> _columnsPiece = new HashMap<String, e0.e_2.a_2>(4);
        _columnsPiece.put("pieceid", new e0.e_2.a_2("pieceid", "INTEGER", true, 1, null, 1));
        _columnsPiece.put("height", new e0.e_2.a_2("height", "INTEGER", true, 0, null, 1));
        _columnsPiece.put("width", new e0.e_2.a_2("width", "INTEGER", true, 0, null, 1));
        _columnsPiece.put("field", new e0.e_2.a_2("field", "BLOB", true, 0, null, 1));
        final HashSet<e0.e_2.c_2> _foreignKeysPiece = new HashSet<e0.e_2.c_2>(0);
        final HashSet<e0.e_2.e_3> _indicesPiece = new HashSet<e0.e_2.e_3>(0);
        final e0.e_2 _infoPiece = new e0.e_2("piece", _columnsPiece, _foreignKeysPiece, _indicesPiece);
        final e0.e_2 _existingPiece = e0.e_2.a(_db, "piece");
        if (!_infoPiece.equals(_existingPiece)) {
          return new m0_2.c_2(false, "piece(ch.zenreren.blockbase.data.Piece).\n"
                  + " Expected:\n" + _infoPiece + "\n"
                  + " Found:\n" + _existingPiece);
        }
        final HashMap<String, e0.e_2.a_2> _columnsGamepiece = new HashMap<String, e0.e_2.a_2>(4);
        _columnsGamepiece.put("gamepieceid", new e0.e_2.a_2("gamepieceid", "INTEGER", true, 1, null, 1));
        _columnsGamepiece.put("tableid", new e0.e_2.a_2("tableid", "INTEGER", true, 0, null, 1));
        _columnsGamepiece.put("pieceid", new e0.e_2.a_2("pieceid", "INTEGER", true, 0, null, 1));
        _columnsGamepiece.put("index", new e0.e_2.a_2("index", "INTEGER", true, 0, null, 1));
        final HashSet<e0.e_2.c_2> _foreignKeysGamepiece = new HashSet<e0.e_2.c_2>(2);
        _foreignKeysGamepiece.add(new e0.e_2.c_2("game", "CASCADE", "NO ACTION", Arrays.asList("tableid"), Arrays.asList("tableid")));
        _foreignKeysGamepiece.add(new e0.e_2.c_2("piece", "NO ACTION", "NO ACTION", Arrays.asList("pieceid"), Arrays.asList("pieceid")));
        final HashSet<e0.e_2.e_3> _indicesGamepiece = new HashSet<e0.e_2.e_3>(2);
        _indicesGamepiece.add(new e0.e_2.e_3("index_gamepiece_tableid_index", true, Arrays.asList("tableid", "index"), Arrays.asList("ASC", "ASC")));
        _indicesGamepiece.add(new e0.e_2.e_3("index_gamepiece_pieceid", false, Arrays.asList("pieceid"), Arrays.asList("ASC")));
        final e0.e_2 _infoGamepiece = new e0.e_2("gamepiece", _columnsGamepiece, _foreignKeysGamepiece, _indicesGamepiece);
        final e0.e_2 _existingGamepiece = e0.e_2.a(_db, "gamepiece");
        if (!_infoGamepiece.equals(_existingGamepiece)) {
          return new m0_2.c_2(false, "gamepiece(ch.zenreren.blockbase.data.GamePiece).\n"
                  + " Expected:\n" + _infoGamepiece + "\n"
                  + " Found:\n" + _existingGamepiece);
        }
        final HashMap<String, e0.e_2.a_2> _columnsTablepiece = new HashMap<String, e0.e_2.a_2>(4);
        _columnsTablepiece.put("tablepieceid", new e0.e_2.a_2("tablepieceid", "INTEGER", true, 1, null, 1));
        _columnsTablepiece.put("tableid", new e0.e_2.a_2("tableid", "INTEGER", true, 0, null, 1));
        _columnsTablepiece.put("pieceid", new e0.e_2.a_2("pieceid", "INTEGER", true, 0, null, 1));
        _columnsTablepiece.put("probability", new e0.e_2.a_2("probability", "INTEGER", true, 0, null, 1));
        final HashSet<e0.e_2.c_2> _foreignKeysTablepiece = new HashSet<e0.e_2.c_2>(2);
        _foreignKeysTablepiece.add(new e0.e_2.c_2("gametable", "CASCADE", "NO ACTION", Arrays.asList("tableid"), Arrays.asList("tableid")));
        _foreignKeysTablepiece.add(new e0.e_2.c_2("piece", "CASCADE", "NO ACTION", Arrays.asList("pieceid"), Arrays.asList("pieceid")));
        final HashSet<e0.e_2.e_3> _indicesTablepiece = new HashSet<e0.e_2.e_3>(2);
        _indicesTablepiece.add(new e0.e_2.e_3("index_tablepiece_tableid_pieceid", true, Arrays.asList("tableid", "pieceid"), Arrays.asList("ASC", "ASC")));
        _indicesTablepiece.add(new e0.e_2.e_3("index_tablepiece_pieceid", false, Arrays.asList("pieceid"), Arrays.asList("ASC")));
        final e0.e_2 _infoTablepiece = new e0.e_2("tablepiece", _columnsTablepiece, _foreignKeysTablepiece, _indicesTablepiece);
        final e0.e_2 _existingTablepiece = e0.e_2.a(_db, "tablepiece");
        if (!_infoTablepiece.equals(_existingTablepiece)) {
          return new m0_2.c_2(false, "tablepiece(ch.zenreren.blockbase.data.TablePiece).\n"
                  + " Expected:\n" + _infoTablepiece + "\n"
                  + " Found:\n" + _existingTablepiece);
        }
        return new m0_2.c_2(true, null);
      }
    }, "e784e0a96267277f185711623a00a32e", "f0eaa5728cb71924da41ed49ff4560a3");
    // The helper is built with the database name and the callback above, from the factory supplied
    // in the configuration.
    final k_2.b_2 _sqliteConfig = k_2.b_2.a(configuration.a)
        .d(configuration.b)
        .c(_openCallback)
        .b();
    final k_2 _helper = configuration.c.a(_sqliteConfig);
    return _helper;
  }

  // Double-checked locking on the volatile field creates the DAO at most once across threads.
  @Override
  public GameDao gameDao() {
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

  // No automatic migrations exist, so a version change needs a manual migration or a destructive
  // one.
  @Override
  public List<d0.b_2> getAutoMigrations(
      Map<Class<? extends d0.a_2>, d0.a_2> autoMigrationSpecsMap) {
    return new ArrayList<d0.b_2>();
  }

  @Override
  public Set<Class<? extends d0.a_2>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends d0.a_2>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TableDao.class, TableDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GameDao.class, GameDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GamePieceDao.class, GamePieceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PieceDao.class, PieceDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public PieceDao pieceDao() {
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
