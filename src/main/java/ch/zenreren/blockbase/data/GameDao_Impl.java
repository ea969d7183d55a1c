/*
 * Implements GameDao on the game table. Writes use statements set up once in the constructor: an
 * insertion adapter that binds a Game's three fields, and two shared delete statements, each run
 * inside its own transaction. loadById builds a pooled query per call and maps at most one row
 * back into a Game, turning the stored int state into a GameState with GameStateConverter. Each
 * public method asserts it is not inside a suspending transaction.
 */
package ch.zenreren.blockbase.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import ch.zenreren.puzzle.data.GameStateConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameDao_Impl implements GameDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Game> __insertionAdapterOfGame;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromNonexistentTable;

  public GameDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGame = new EntityInsertionAdapter<Game>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR ABORT: a game whose tableid already exists breaks the primary key and throws,
        // and because insert wraps the batch in one transaction, no row of that call is kept.
        return "INSERT OR ABORT INTO `game` (`tableid`,`state`,`field`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, Game value) {
        statement.bindLong(1, value.tableId);
        // The state is stored as the int fromGameState returns; loadById turns it back with
        // toGameState.
        statement.bindLong(2, GameStateConverter.fromGameState(value.state));
        // A null field is bound as NULL, which the NOT NULL column rejects, so that insert throws.
        if (value.field == null) {
          statement.bindNull(3);
        } else {
          statement.bindBlob(3, value.field);
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM game WHERE tableid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromNonexistentTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes game rows whose tableid is missing from gametable; e.g. gametable holding 1 and
        // 2 and game holding 1 and 3 removes only the row for 3.
        final String _query = "DELETE FROM game WHERE tableid NOT IN (SELECT tableid FROM gametable)";
        return _query;
      }
    };
  }

  // Empty because state conversion calls GameStateConverter directly rather than through a Room
  // type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Game... games) {
    __db.assertNotSuspendingTransaction();
    // All games go in one transaction, so a failure on any row undoes the whole call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGame.insert(games);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed from a shared pool and must be handed back by release in every
    // case, which is why release sits in the outer finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // The row count is ignored, so an unknown id deletes nothing without error; with foreign
        // keys on, the deleted game's gamepiece rows are removed by the cascade.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteFromNonexistentTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromNonexistentTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFromNonexistentTable.release(_stmt);
    }
  }

  @Override
  public Game loadById(final int id) {
    final String _sql = "SELECT * FROM game WHERE tableid = ?";
    // Takes a pooled query sized for one argument; the release in the finally hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up once by name; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableid");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
      final Game _result;
      // tableid is the primary key, so at most one row matches; with none, null is returned.
      if (_cursor.moveToFirst()) {
        _result = new Game();
        _result.tableId = _cursor.getInt(_cursorIndexOfTableId);
        _result.state = GameStateConverter.toGameState(_cursor.getInt(_cursorIndexOfState));
        if (_cursor.isNull(_cursorIndexOfField)) {
          _result.field = null;
        } else {
          _result.field = _cursor.getBlob(_cursorIndexOfField);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
