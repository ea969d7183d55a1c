/*
 * Reads and writes pieces and their links to tables through Room. The piece table holds each
 * piece's size and a byte-array field, and the tablepiece table links a piece to a table id
 * together with a probability. The constructor sets up two insert adapters, one delete adapter and
 * three reusable delete statements. Every write runs inside its own transaction, and each read
 * fills a pooled query and copies the cursor rows into new objects. loadByTableId joins the two
 * tables to return the pieces linked to one table.
 */
package ch.zenreren.blockbase.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PieceDao_Impl implements PieceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Piece> __insertionAdapterOfPiece;

  private final EntityInsertionAdapter<TablePiece> __insertionAdapterOfTablePiece;

  private final EntityDeletionOrUpdateAdapter<Piece> __deletionAdapterOfPiece;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRelations;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRelations_1;

  public PieceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPiece = new EntityInsertionAdapter<Piece>(__db) {
      @Override
      protected String createQuery() {
        // Unlike tablepiece, the piece id is bound exactly as given, so callers choose it; an id
        // of 0 is stored as 0.
        return "INSERT OR ABORT INTO `piece` (`pieceid`,`height`,`width`,`field`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Piece value) {
        stmt.bindLong(1, value.pieceId);
        stmt.bindLong(2, value.height);
        stmt.bindLong(3, value.width);
        // A null field is written as SQL NULL, and the load methods turn it back into a null
        // array.
        if (value.field == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, value.field);
        }
      }
    };
    this.__insertionAdapterOfTablePiece = new EntityInsertionAdapter<TablePiece>(__db) {
      @Override
      protected String createQuery() {
        // A tablePieceId of 0 is turned into NULL by nullif, so a new link is written without a
        // key of its own.
        return "INSERT OR ABORT INTO `tablepiece` (`tablepieceid`,`tableid`,`pieceid`,`probability`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TablePiece value) {
        stmt.bindLong(1, value.tablePieceId);
        stmt.bindLong(2, value.tableId);
        stmt.bindLong(3, value.pieceId);
        stmt.bindLong(4, value.probability);
      }
    };
    this.__deletionAdapterOfPiece = new EntityDeletionOrUpdateAdapter<Piece>(__db) {
      @Override
      protected String createQuery() {
        // Only pieceId is bound, so a Piece passed to delete needs no other field set.
        return "DELETE FROM `piece` WHERE `pieceid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Piece value) {
        stmt.bindLong(1, value.pieceId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM piece";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRelations = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every link except those with tableid 0; for example, links for tables 0, 3 and 5
        // leave only the table-0 rows.
        final String _query = "DELETE FROM tablepiece WHERE tableid <> 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRelations_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The one-argument overload removes the links of a single table, including table 0 when 0
        // is passed.
        final String _query = "DELETE FROM tablepiece WHERE tableid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Piece... pieces) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure on any piece skips setTransactionSuccessful, so endTransaction rolls back the
      // pieces already inserted in this call.
      __insertionAdapterOfPiece.insert(pieces);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final TablePiece... pieces) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTablePiece.insert(pieces);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Piece piece) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is dropped here, so deleting a piece that
      // isn't stored is not an error.
      __deletionAdapterOfPiece.handle(piece);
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
  public void deleteRelations() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelations.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteRelations.release(_stmt);
    }
  }

  @Override
  public void deleteRelations(final int tableId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelations_1.acquire();
    int _argIndex = 1;
    // Binds the table id before the transaction, and the outer finally still releases the
    // statement if execution throws.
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
      __preparedStmtOfDeleteRelations_1.release(_stmt);
    }
  }

  @Override
  public List<Piece> loadAll() {
    final String _sql = "SELECT * FROM piece";
    // Zero argument slots, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPieceId = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceid");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
      final List<Piece> _result = new ArrayList<Piece>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Piece _item;
        _item = new Piece();
        _item.pieceId = _cursor.getInt(_cursorIndexOfPieceId);
        _item.height = _cursor.getInt(_cursorIndexOfHeight);
        _item.width = _cursor.getInt(_cursorIndexOfWidth);
        // The NULL check comes first so that a stored NULL maps to a null array instead of being
        // read as a blob.
        if (_cursor.isNull(_cursorIndexOfField)) {
          _item.field = null;
        } else {
          _item.field = _cursor.getBlob(_cursorIndexOfField);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Piece loadById(final int pieceId) {
    final String _sql = "SELECT * FROM piece WHERE pieceid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pieceId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPieceId = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceid");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
      final Piece _result;
      // Only the first row is read; if there is no row with this id, the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new Piece();
        _result.pieceId = _cursor.getInt(_cursorIndexOfPieceId);
        _result.height = _cursor.getInt(_cursorIndexOfHeight);
        _result.width = _cursor.getInt(_cursorIndexOfWidth);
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

  @Override
  public List<Piece> loadByTableId(final int tableId) {
    // A piece appears once for each link row; for example, if piece 4 is linked twice to table 2,
    // it is returned twice for table 2.
    final String _sql = "SELECT piece.* FROM piece INNER JOIN tablepiece ON tablepiece.pieceid = piece.pieceid WHERE tablepiece.tableid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The pieceid index is unambiguous here because only piece columns are selected.
      final int _cursorIndexOfPieceId = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceid");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfField = CursorUtil.getColumnIndexOrThrow(_cursor, "field");
      final List<Piece> _result = new ArrayList<Piece>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Piece _item;
        _item = new Piece();
        _item.pieceId = _cursor.getInt(_cursorIndexOfPieceId);
        _item.height = _cursor.getInt(_cursorIndexOfHeight);
        _item.width = _cursor.getInt(_cursorIndexOfWidth);
        if (_cursor.isNull(_cursorIndexOfField)) {
          _item.field = null;
        } else {
          _item.field = _cursor.getBlob(_cursorIndexOfField);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TablePiece> loadTablePieces(final int tableId) {
    // Returns the raw link rows, with their probabilities, rather than the pieces they point to.
    final String _sql = "SELECT * FROM tablepiece WHERE tablepiece.tableid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTablePieceId = CursorUtil.getColumnIndexOrThrow(_cursor, "tablepieceid");
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableid");
      final int _cursorIndexOfPieceId = CursorUtil.getColumnIndexOrThrow(_cursor, "pieceid");
      final int _cursorIndexOfProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "probability");
      final List<TablePiece> _result = new ArrayList<TablePiece>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TablePiece _item;
        _item = new TablePiece();
        // tablePieceId is protected, but this class is in the same package, so it can read and
        // write the field directly.
        _item.tablePieceId = _cursor.getInt(_cursorIndexOfTablePieceId);
        _item.tableId = _cursor.getInt(_cursorIndexOfTableId);
        _item.pieceId = _cursor.getInt(_cursorIndexOfPieceId);
        _item.probability = _cursor.getInt(_cursorIndexOfProbability);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because the columns are ints and a blob.
    return Collections.emptyList();
  }
}
