package ch.zenreren.blockbase.data;

import android.database.Cursor;

import androidx.room.i_2;
import androidx.room.k0_2;
import androidx.room.n0_2;
import androidx.room.q0_2;

import ch.zenreren.puzzle.data.GameStateConverter;

import e0.a_2;
import e0.b_2;

import g0.n_2;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GameDao_Impl implements GameDao {
  private final k0_2 __db;

  private final i_2<Game> __insertionAdapterOfGame;

  private final q0_2 __preparedStmtOfDelete;

  private final q0_2 __preparedStmtOfDeleteFromNonexistentTable;

  public GameDao_Impl(k0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfGame = new i_2<Game>(__db) {
      @Override
      protected String e() {
        // INSERT OR ABORT: a second game for the same tableid fails and rolls back the whole
        // batch.
        return "INSERT OR ABORT INTO `game` (`tableid`,`state`,`field`) VALUES (?,?,?)";
      }

      @Override
      protected void i(n_2 statement, Game value) {
        statement.Y0(1, value.tableId);
        // The state is stored as an integer produced by GameStateConverter.
        statement.Y0(2, GameStateConverter.toGameState(value.state));
        // A null field binds NULL, which the NOT NULL column rejects when inserted.
        if (value.field == null) {
          statement.m1(3);
        } else {
          statement.b1(3, value.field);
        }
      }
    };
    this.__preparedStmtOfDelete = new q0_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM game WHERE tableid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromNonexistentTable = new q0_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM game WHERE tableid NOT IN (SELECT tableid FROM gametable)";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Game... games) {
    __db.assertNotSuspendingTransaction();
    // All games in one call are inserted in a single transaction, so either all or none are
    // written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGame.l(games);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed from a shared pool and must be handed back by h in every case,
    // which is why release sits in the outer finally.
    final n_2 _stmt = __preparedStmtOfDelete.b();
    int _argIndex = 1;
    _stmt.Y0(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        // Deleting a game also removes its gamepiece rows through the cascade.
        _stmt.x();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.h(_stmt);
    }
  }

  @Override
  public void deleteFromNonexistentTable() {
    __db.assertNotSuspendingTransaction();
    final n_2 _stmt = __preparedStmtOfDeleteFromNonexistentTable.b();
    try {
      __db.beginTransaction();
      try {
        _stmt.x();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFromNonexistentTable.h(_stmt);
    }
  }

  @Override
  public Game loadById(final int id) {
    final String _sql = "SELECT * FROM game WHERE tableid = ?";
    final n0_2 _statement = n0_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.Y0(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly here; passing false for cancellation means the query cannot be
    // cancelled.
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTableId = a_2.e(_cursor, "tableid");
      final int _cursorIndexOfState = a_2.e(_cursor, "state");
      final int _cursorIndexOfField = a_2.e(_cursor, "field");
      final Game _result;
      // Only the first row is read; tableid is the key, so there is at most one.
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
      // Releases the pooled query object after the cursor is closed.
      _statement.f();
    }
  }
}
