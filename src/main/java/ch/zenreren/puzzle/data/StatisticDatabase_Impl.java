/*
 * Implements the Room database that holds a single `statistic` table. It builds the SQLite open
 * helper, whose delegate creates, drops, validates and opens the schema at version 10. It
 * registers that table with the invalidation tracker and hands out one lazily built
 * StatisticDao_Impl. The delegate's onOpen stores the connection and starts the tracker, so DAO
 * change notifications depend on that callback having run. clearAllTables empties the table
 * through the same helper.
 */
package ch.zenreren.puzzle.data;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StatisticDatabase_Impl extends StatisticDatabase {
  /**
   * Volatile so that the unsynchronized first check in statisticDao sees a fully built instance
   * that another thread wrote.
   */
  private volatile StatisticDao _statisticDao;

  @Override
  public void clearAllTables() {
    // The base class check keeps this blocking delete off the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `statistic`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends even if the DELETE throws. Only then does the full WAL checkpoint
      // run, copying the write-ahead log into the main file before VACUUM can reclaim the freed
      // pages.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is issued only when no transaction is open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `statistic` is observed. The empty maps mean there are no shadow tables and no views,
    // so writes to that one table are what notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "statistic");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration config) {
    // The 10 passed to the delegate is the schema version. The two hash strings after the delegate
    // are compared with what room_master_table stores when an existing file is opened.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(10) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `statistic` (`statisticid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableid` INTEGER NOT NULL, `time` INTEGER NOT NULL, `moves` INTEGER NOT NULL, `points` INTEGER NOT NULL, `highscore` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id 42 holds the schema identity hash, and INSERT OR REPLACE keeps it a
        // single row if creation runs again.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec8e407fd6347bbdac292b3a4284a161')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Dropping the table discards all stored statistics. Each registered callback is then told
        // that a destructive migration happened.
        db.execSQL("DROP TABLE IF EXISTS `statistic`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stores the open connection for the base class before the invalidation tracker is set up
        // on it and before the registered callbacks see it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Sync triggers for full-text tables are removed before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(6);
        // Every column is INTEGER and NOT NULL, and none has a default value. statisticid is the
        // only primary key column (position 1); the other columns use 0.
        _columns.put("statisticid", new TableInfo.Column("statisticid", "INTEGER", true, 1, null, 1));
        _columns.put("tableid", new TableInfo.Column("tableid", "INTEGER", true, 0, null, 1));
        _columns.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columns.put("moves", new TableInfo.Column("moves", "INTEGER", true, 0, null, 1));
        _columns.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, 1));
        _columns.put("highscore", new TableInfo.Column("highscore", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indices = new HashSet<TableInfo.Index>(0);
        final TableInfo _info = new TableInfo("statistic", _columns, _foreignKeys, _indices);
        final TableInfo _existing = TableInfo.read(db, "statistic");
        // Any difference in columns, types, nullability, keys or indices fails validation. The
        // message prints both table descriptions so the mismatch can be compared side by side.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "statistic(ch.zenreren.puzzle.data.Statistic).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ec8e407fd6347bbdac292b3a4284a161", "6158308163fa5931b48d5e2c9445bd8a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are defined, so this list is always empty.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO's own converter list is passed through so the base class can check that each
    // required converter was supplied.
    _typeConvertersMap.put(StatisticDao.class, StatisticDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public StatisticDao statisticDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock. The second check
    // inside synchronized stops two threads from each building a DAO.
    if (_statisticDao != null) {
      return _statisticDao;
    } else {
      synchronized(this) {
        if(_statisticDao == null) {
          _statisticDao = new StatisticDao_Impl(this);
        }
        return _statisticDao;
      }
    }
  }
}
