package ch.zenreren.puzzle.data;

import androidx.room.m0_2;
import androidx.room.o_2;

import g0.j_2;
import g0.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database holding only the `statistic` table; the DAO is created lazily and shared by every
 * caller of statisticDao().
 */
public final class StatisticDatabase_Impl extends StatisticDatabase {
  /**
   * Volatile so the unsynchronized null check in statisticDao() sees a DAO fully built by another
   * thread.
   */
  private volatile StatisticDao _statisticDao;

  @Override
  public void clearAllTables() {
    // Wiping tables on the main thread is refused before any statement runs.
    super.assertNotMainThread();
    final j_2 _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE runs inside a transaction so observers see the table emptied in one step.
      super.beginTransaction();
      _db.w("DELETE FROM `statistic`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is ended in finally even when the DELETE throws, so it is never left open.
      super.endTransaction();
      // The checkpoint result is closed at once; only its side effect on the write-ahead log is
      // wanted.
      _db.d1("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped on this branch; it is issued only when the check returns false.
      if (!_db.q1()) {
        _db.w("VACUUM");
      }
    }
  }

  @Override
  protected o_2 createInvalidationTracker() {
    // Both maps are empty because this schema has no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new o_2(this, _shadowTablesMap, _viewTables, "statistic");
  }

  @Override
  protected k_2 createOpenHelper(final androidx.room.f_2 config) {
    // The 10 passed here must match the schema version the hashes below were recorded for.
    final m0_2 _openCallback = new m0_2(config, new m0_2.b_2(10) {
      @Override
      public void a(final j_2 db) {
        // Every column is NOT NULL; statisticid is AUTOINCREMENT, so deleted ids are not reused.
        db.w("CREATE TABLE IF NOT EXISTS `statistic` (`statisticid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tableid` INTEGER NOT NULL, `time` INTEGER NOT NULL, `moves` INTEGER NOT NULL, `points` INTEGER NOT NULL, `highscore` INTEGER NOT NULL)");
        db.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash later compared against the first hash passed below;
        // changing the schema without updating both makes opening fail.
        db.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec8e407fd6347bbdac292b3a4284a161')");
      }

      @Override
      public void b(final j_2 db) {
        // Drops the only table before notifying callbacks, so they see the database already empty.
        db.w("DROP TABLE IF EXISTS `statistic`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(db);
          }
        }
      }

      @Override
      public void c(final j_2 db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(db);
          }
        }
      }

      @Override
      public void d(final j_2 db) {
        // Stored before callbacks run so they can already use this database instance.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).c(db);
          }
        }
      }

      @Override
      public void e(final j_2 db) {
      }

      @Override
      public void f(final j_2 db) {
        e0.b_2.a(db);
      }

      @Override
      public m0_2.c_2 g(final j_2 db) {
        // Expected shape of `statistic`; it must mirror the CREATE TABLE above column for column.
        final HashMap<String, e0.e_2.a_2> _columns = new HashMap<String, e0.e_2.a_2>(6);
        // Only statisticid has primary-key position 1; all other columns use 0.
        _columns.put("statisticid", new e0.e_2.a_2("statisticid", "INTEGER", true, 1, null, 1));
        _columns.put("tableid", new e0.e_2.a_2("tableid", "INTEGER", true, 0, null, 1));
        _columns.put("time", new e0.e_2.a_2("time", "INTEGER", true, 0, null, 1));
        _columns.put("moves", new e0.e_2.a_2("moves", "INTEGER", true, 0, null, 1));
        _columns.put("points", new e0.e_2.a_2("points", "INTEGER", true, 0, null, 1));
        _columns.put("highscore", new e0.e_2.a_2("highscore", "INTEGER", true, 0, null, 1));
        final HashSet<e0.e_2.c_2> _foreignKeys = new HashSet<e0.e_2.c_2>(0);
        final HashSet<e0.e_2.e_3> _indices = new HashSet<e0.e_2.e_3>(0);
        final e0.e_2 _info = new e0.e_2("statistic", _columns, _foreignKeys, _indices);
        final e0.e_2 _existing = e0.e_2.a(db, "statistic");
        // Any difference in columns, keys or indices yields an invalid result carrying both shapes
        // for the error message.
        if (!_info.equals(_existing)) {
          return new m0_2.c_2(false, "statistic(ch.zenreren.puzzle.data.Statistic).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new m0_2.c_2(true, null);
      }
    }, "ec8e407fd6347bbdac292b3a4284a161", "6158308163fa5931b48d5e2c9445bd8a");
    final k_2.b_2 _sqliteConfig = k_2.b_2.a(config.a)
        .d(config.b)
        .c(_openCallback)
        .b();
    final k_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<d0.b_2> getAutoMigrations(
      final Map<Class<? extends d0.a_2>, d0.a_2> autoMigrationSpecs) {
    // No auto-migrations exist, so an empty list is returned each time.
    return new ArrayList<d0.b_2>();
  }

  @Override
  public Set<Class<? extends d0.a_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends d0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends d0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StatisticDao.class, StatisticDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public StatisticDao statisticDao() {
    // Fast path without locking once the DAO exists.
    if (_statisticDao != null) {
      return _statisticDao;
    } else {
      synchronized(this) {
        // Rechecked under the lock so two racing threads never build two DAOs.
        if(_statisticDao == null) {
          _statisticDao = new StatisticDao_Impl(this);
        }
        return _statisticDao;
      }
    }
  }
}
