package ch.zenreren.blockbase.data;

import android.database.Cursor;

import androidx.room.i_2;
import androidx.room.k0_2;
import androidx.room.n0_2;
import androidx.room.q0_2;

import e0.a_2;
import e0.b_2;

import g0.n_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the gamepiece table. Every write runs in its own transaction, and all
 * statement objects are bound to the one database given to the constructor.
 */
public final class GamePieceDao_Impl implements GamePieceDao {
  private final k0_2 __db;

  private final i_2<GamePiece> __insertionAdapterOfGamePiece;

  private final q0_2 __preparedStmtOfDeleteAll;

  private final q0_2 __preparedStmtOfDeleteAllFromGame;

  private final q0_2 __preparedStmtOfDeleteNonexistentPieces;

  public GamePieceDao_Impl(k0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfGamePiece = new i_2<GamePiece>(__db) {
      @Override
      protected String e() {
        // nullif(?, 0) turns a gamePieceId of 0 into NULL, so a new row gets an id assigned by the
        // database. Any nonzero id is inserted as is and aborts if that id already exists.
        return "INSERT OR ABORT INTO `gamepiece` (`gamepieceid`,`tableid`,`pieceid`,`index`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void i(n_2 stmt, GamePiece value) {
        stmt.Y0(1, value.gamePieceId);
        stmt.Y0(2, value.tableId);
        stmt.Y0(3, value.pieceId);
        stmt.Y0(4, value.index);
      }
    };
    this.__preparedStmtOfDeleteAll = new q0_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM gamepiece";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFromGame = new q0_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM gamepiece WHERE tableid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNonexistentPieces = new q0_2(__db) {
      @Override
      public String e() {
        // Removes rows whose pieceid no longer matches any row in piece. It is meant to run after
        // pieces have been deleted from PieceDao.
        final String _query = "DELETE FROM gamepiece WHERE NOT EXISTS (SELECT * FROM piece WHERE piece.pieceid = gamepiece.pieceid)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final GamePiece... gamePieces) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row fails under OR ABORT, the exception skips setTransactionSuccessful, so
      // endTransaction rolls back the whole batch. An empty array commits nothing.
      __insertionAdapterOfGamePiece.l(gamePieces);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Collection<GamePiece> gamePieces) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGamePiece.j(gamePieces);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final n_2 _stmt = __preparedStmtOfDeleteAll.b();
    try {
      // The transaction opens inside the outer try, so the pooled statement is handed back through
      // h even when beginning or running the statement throws.
      __db.beginTransaction();
      try {
        _stmt.x();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.h(_stmt);
    }
  }

  @Override
  public void deleteAllFromGame(final int tableId) {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before tableId is bound, and it must be released in the finally block
    // below so that later calls can reuse it.
    final n_2 _stmt = __preparedStmtOfDeleteAllFromGame.b();
    int _argIndex = 1;
    _stmt.Y0(_argIndex, tableId);
    try {
      __db.beginTransaction();
      try {
        _stmt.x();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAllFromGame.h(_stmt);
    }
  }

  @Override
  public void deleteNonexistentPieces() {
    __db.assertNotSuspendingTransaction();
    final n_2 _stmt = __preparedStmtOfDeleteNonexistentPieces.b();
    try {
      __db.beginTransaction();
      try {
        _stmt.x();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteNonexistentPieces.h(_stmt);
    }
  }

  @Override
  public List<GamePiece> loadByTableId(final int tableId) {
    final String _sql = "SELECT * FROM gamepiece WHERE tableid = ?";
    final n0_2 _statement = n0_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.Y0(_argIndex, tableId);
    __db.assertNotSuspendingTransaction();
    // The cursor and the query statement are both released in finally, on success and on failure
    // alike. When no rows match, an empty list is returned and never null.
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGamePieceId = a_2.e(_cursor, "gamepieceid");
      final int _cursorIndexOfTableId = a_2.e(_cursor, "tableid");
      final int _cursorIndexOfPieceId = a_2.e(_cursor, "pieceid");
      final int _cursorIndexOfIndex = a_2.e(_cursor, "index");
      // The list is sized from the row count up front, so an empty result allocates an empty list.
      final List<GamePiece> _result = new ArrayList<GamePiece>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GamePiece _item;
        _item = new GamePiece();
        _item.gamePieceId = _cursor.getInt(_cursorIndexOfGamePieceId);
        _item.tableId = _cursor.getInt(_cursorIndexOfTableId);
        _item.pieceId = _cursor.getInt(_cursorIndexOfPieceId);
        _item.index = _cursor.getInt(_cursorIndexOfIndex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
