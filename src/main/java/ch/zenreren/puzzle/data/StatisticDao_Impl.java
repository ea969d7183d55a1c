/*
 * Room DAO implementation that turns each StatisticDao call into SQL on the statistic table.
 * Writes use statements prepared once and shared: each call acquires one, binds its arguments by
 * position, runs it in its own transaction and releases it in a finally block, so the next call
 * can reuse it. Reads acquire a pooled query, map the first cursor row into a Statistic, and
 * release both the cursor and the query.
 */
package ch.zenreren.puzzle.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class StatisticDao_Impl implements StatisticDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Statistic> __insertionAdapterOfStatistic;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfUpdate_1;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHighScoreMoreBetter;

  private final SharedSQLiteStatement __preparedStmtOfUpdateHighScoreLessBetter;

  public StatisticDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatistic = new EntityInsertionAdapter<Statistic>(__db) {
      @Override
      protected String createQuery() {
        // A statisticId of 0 is bound through nullif as NULL, so an unset id reaches the key
        // column as NULL rather than 0. OR ABORT makes a conflicting insert throw, which rolls
        // back the transaction in insert.
        return "INSERT OR ABORT INTO `statistic` (`statisticid`,`tableid`,`time`,`moves`,`points`,`highscore`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Statistic value) {
        stmt.bindLong(1, value.statisticId);
        stmt.bindLong(2, value.tableId);
        stmt.bindLong(3, value.time);
        stmt.bindLong(4, value.moves);
        stmt.bindLong(5, value.points);
        stmt.bindLong(6, value.highScore);
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Used by the five-argument update, which also overwrites the high score unconditionally;
        // SQLite column names ignore case, so tableId matches tableid.
        final String _query = "UPDATE statistic SET moves = ?, time = ?, points = ?, highscore = ? WHERE tableId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Used by the four-argument update, which leaves highscore untouched.
        final String _query = "UPDATE statistic SET moves = ?, time = ?, points = ? WHERE tableId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHighScoreMoreBetter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes only a larger score: with 30 stored, a new 42 becomes 42, while a new 20 leaves
        // 30.
        final String _query = "UPDATE statistic SET highscore = ? WHERE tableId = ? AND highscore < ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHighScoreLessBetter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes only a smaller score, treating a stored value of 0 or less as unset: stored 0
        // with new 42 becomes 42, stored 30 with new 42 stays 30, and stored 50 with new 42
        // becomes 42.
        final String _query = "UPDATE statistic SET highscore = ? WHERE tableId = ? AND (highscore > ? OR highscore <= 0)";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, because every column maps to a Java int or long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(Statistic... statistics) {
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction, so if one insert fails, none of the batch is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStatistic.insert(statistics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Statistic loadByTableId(int tableId) {
    final String _sql = "SELECT * FROM statistic WHERE tableid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableId);
    __db.assertNotSuspendingTransaction();
    // The cursor and the pooled query are released in finally, even when a column lookup throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, so the mapping does not depend on column order; a
      // missing column throws.
      final int _cursorIndexOfStatisticId = CursorUtil.getColumnIndexOrThrow(_cursor, "statisticid");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfMoves = CursorUtil.getColumnIndexOrThrow(_cursor, "moves");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfHighScore = CursorUtil.getColumnIndexOrThrow(_cursor, "highscore");
      final Statistic _result;
      // Only the first row is read. With no row for the table id the result is null, which
      // StatisticDatabase uses to decide whether to seed that table.
      if(_cursor.moveToFirst()) {
        _result = new Statistic();
        _result.statisticId = _cursor.getInt(_cursorIndexOfStatisticId);
        _result.tableId = _cursor.getInt(_cursorIndexOfTableId);
        _result.time = _cursor.getLong(_cursorIndexOfTime);
        _result.moves = _cursor.getInt(_cursorIndexOfMoves);
        _result.points = _cursor.getInt(_cursorIndexOfPoints);
        _result.highScore = _cursor.getLong(_cursorIndexOfHighScore);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void update(int tableId, int moves, long timeMillis, int points) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate_1.acquire();
    int _argIndex = 1;
    // Positions follow the placeholders: moves, time and points, then the table id last for the
    // WHERE clause.
    _stmt.bindLong(_argIndex, moves);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timeMillis);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, points);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, tableId);
    try {
      // A table id with no row updates nothing and raises no error.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate_1.release(_stmt);
    }
  }

  @Override
  public void update(int tableId, int moves, long timeMillis, int points, int highScore) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, moves);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timeMillis);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, points);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, highScore);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, tableId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public void updateHighScoreLessBetter(int tableId, long highScore) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHighScoreLessBetter.acquire();
    int _argIndex = 1;
    // The new score is bound twice, once as the value to set and once for the comparison in the
    // WHERE clause.
    _stmt.bindLong(_argIndex, highScore);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tableId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, highScore);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateHighScoreLessBetter.release(_stmt);
    }
  }

  @Override
  public void updateHighScoreMoreBetter(int tableId, long highScore) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHighScoreMoreBetter.acquire();
    int _argIndex = 1;
    // Same binding as the less-better variant; only the comparison in the SQL differs.
    _stmt.bindLong(_argIndex, highScore);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, tableId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, highScore);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateHighScoreMoreBetter.release(_stmt);
    }
  }
}
