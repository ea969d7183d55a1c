/*
 * Stores and reads game pieces in the gamepiece table through Room, and each write method runs its
 * statement inside its own database transaction. The constructor builds one insert adapter and
 * three reusable delete statements on the shared RoomDatabase. The delete methods borrow their
 * statement, run it and hand it back. loadByTableId fills a pooled query, walks the cursor and
 * copies each row into a new GamePiece. Rows point at pieces by pieceid, and
 * deleteNonexistentPieces removes those whose piece row no longer exists, so it is meant to run
 * after pieces have been deleted.
 */
package ch.zenreren.blockbase.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class GamePieceDao_Impl implements GamePieceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GamePiece> __insertionAdapterOfGamePiece;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFromGame;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNonexistentPieces;

  public GamePieceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGamePiece = new EntityInsertionAdapter<GamePiece>(__db) {
      @Override
      protected String createQuery() {
        // nullif turns a gamePieceId of 0 into NULL, so a fresh GamePiece with an unset id is
        // written without a key; SQLite then assigns a new rowid if the column is an INTEGER
        // PRIMARY KEY.
        return "INSERT OR ABORT INTO `gamepiece` (`gamepieceid`,`tableid`,`pieceid`,`index`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, GamePiece value) {
        // The bind positions must follow the column order in the query above: id, tableid,
        // pieceid, index.
        stmt.bindLong(1, value.gamePieceId);
        stmt.bindLong(2, value.tableId);
        stmt.bindLong(3, value.pieceId);
        stmt.bindLong(4, value.index);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM gamepiece";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllFromGame = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM gamepiece WHERE tableid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNonexistentPieces = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every gamepiece row with no matching piece row; for example, if piece 5 was
        // deleted, all gamepiece rows with pieceid 5 disappear, whatever their tableid.
        final String _query = "DELETE FROM gamepiece WHERE NOT EXISTS (SELECT * FROM piece WHERE piece.pieceid = gamepiece.pieceid)";
        return _query;
      }
    };
  }

  @Override
  public void insert(final GamePiece... gamePieces) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, for example on a constraint clash under OR ABORT,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch, so the
    // rows go in all together or not at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGamePiece.insert(gamePieces);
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
      __insertionAdapterOfGamePiece.insert(gamePieces);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      // The transaction opens inside the outer try, so the pooled statement is handed back through
      // release even when beginning or running the statement throws.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAllFromGame(final int tableId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFromGame.acquire();
    int _argIndex = 1;
    // The table id is bound before the try block, so the statement is filled before the
    // transaction opens and reused with a fresh value on each call.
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
      __preparedStmtOfDeleteAllFromGame.release(_stmt);
    }
  }

  @Override
  public void deleteNonexistentPieces() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNonexistentPieces.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteNonexistentPieces.release(_stmt);
    }
  }

  @Override
  public List<GamePiece> loadByTableId(final int tableId) {
    final String _sql = "SELECT * FROM gamepiece WHERE tableid = ?";
    // Takes a pooled query with one argument slot; the finally block releases it back to the pool
    // and closes the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableId);
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is not copied into memory first, and null means there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name and throws if the cursor lacks that column, so a
      // schema mismatch fails before any row is read.
      final int _cursorIndexOfGamePieceId = CursorUtil.getColumnIndexOrThrow(_cursor, "gamepieceid");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableid");
      final int _cursorIndexOfPieceId = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceid");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      // The list is sized to the row count, and a table id with no rows returns an empty list
      // rather than null.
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
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps straight to an int.
    return Collections.emptyList();
  }
}
