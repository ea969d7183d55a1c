/*
 * Implements TableDao on Room for the gametable table, with each write wrapped in its own
 * transaction. The constructor prepares an insert adapter, a delete adapter, an update adapter and
 * one reusable delete-all statement. showHints is written as 1 or 0 and read back as true for any
 * nonzero value. loadAll returns tables with the highest id first, and loadById returns null when
 * the id is absent. The inherited updateCustomTable relies on that null from loadById to decide
 * between insert and update.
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

public final class TableDao_Impl extends TableDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Table> __insertionAdapterOfTable;

  private final EntityDeletionOrUpdateAdapter<Table> __deletionAdapterOfTable;

  private final EntityDeletionOrUpdateAdapter<Table> __updateAdapterOfTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTable = new EntityInsertionAdapter<Table>(__db) {
      @Override
      protected String createQuery() {
        // The table id is bound as given, with no nullif, so the caller always chooses the key.
        return "INSERT OR ABORT INTO `gametable` (`tableid`,`height`,`width`,`places`,`showhints`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Table value) {
        stmt.bindLong(1, value.tableId);
        stmt.bindLong(2, value.height);
        stmt.bindLong(3, value.width);
        stmt.bindLong(4, value.places);
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.showHints ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfTable = new EntityDeletionOrUpdateAdapter<Table>(__db) {
      @Override
      protected String createQuery() {
        // Only tableId is bound, so the other fields of the Table passed to delete are ignored.
        return "DELETE FROM `gametable` WHERE `tableid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Table value) {
        stmt.bindLong(1, value.tableId);
      }
    };
    this.__updateAdapterOfTable = new EntityDeletionOrUpdateAdapter<Table>(__db) {
      @Override
      protected String createQuery() {
        // The row is found by its current tableid, and tableid is set to that same value, so the
        // key never changes; if no row has that id, nothing is updated and no error is raised.
        return "UPDATE OR ABORT `gametable` SET `tableid` = ?,`height` = ?,`width` = ?,`places` = ?,`showhints` = ? WHERE `tableid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Table value) {
        stmt.bindLong(1, value.tableId);
        stmt.bindLong(2, value.height);
        stmt.bindLong(3, value.width);
        stmt.bindLong(4, value.places);
        final int _tmp;
        _tmp = value.showHints ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The sixth parameter fills the WHERE clause and must match the value bound at position 1.
        stmt.bindLong(6, value.tableId);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM gametable";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Table... tables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any failure within the batch skips setTransactionSuccessful, so none of the tables in this
      // call are kept.
      __insertionAdapterOfTable.insert(tables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Table table) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's returned row count is dropped, so deleting a table that isn't stored just
      // affects nothing.
      __deletionAdapterOfTable.handle(table);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Table... tables) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once for each table, and all of those updates share this
      // one transaction.
      __updateAdapterOfTable.handleMultiple(tables);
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
  public List<Table> loadAll() {
    // Sorted by descending id; for example, tables 1, 7 and 3 come back in the order 7, 3, 1.
    final String _sql = "SELECT * FROM gametable ORDER BY tableid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableid");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "places");
      final int _cursorIndexOfShowHints = CursorUtil.getColumnIndexOrThrow(_cursor, "showhints");
      final List<Table> _result = new ArrayList<Table>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Table _item;
        _item = new Table();
        _item.tableId = _cursor.getInt(_cursorIndexOfTableId);
        _item.height = _cursor.getInt(_cursorIndexOfHeight);
        _item.width = _cursor.getInt(_cursorIndexOfWidth);
        _item.places = _cursor.getInt(_cursorIndexOfPlaces);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowHints);
        // Any nonzero stored value reads as true, so a 2 also means hints are shown.
        _item.showHints = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Table loadById(final int tableId) {
    final String _sql = "SELECT * FROM gametable WHERE tableid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTableId = CursorUtil.getColumnIndexOrThrow(_cursor, "tableid");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfPlaces = CursorUtil.getColumnIndexOrThrow(_cursor, "places");
      final int _cursorIndexOfShowHints = CursorUtil.getColumnIndexOrThrow(_cursor, "showhints");
      final Table _result;
      // Only the first row is used; if no row matches, the result is null.
      if (_cursor.moveToFirst()) {
        _result = new Table();
        _result.tableId = _cursor.getInt(_cursorIndexOfTableId);
        _result.height = _cursor.getInt(_cursorIndexOfHeight);
        _result.width = _cursor.getInt(_cursorIndexOfWidth);
        _result.places = _cursor.getInt(_cursorIndexOfPlaces);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowHints);
        _result.showHints = _tmp != 0;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because the boolean is mapped inline to an int.
    return Collections.emptyList();
  }
}
