package ch.zenreren.blockbase.data;

import android.database.Cursor;

import androidx.room.h_2;
import androidx.room.i_2;
import androidx.room.k0_2;
import androidx.room.n0_2;
import androidx.room.q0_2;

import e0.a_2;
import e0.b_2;

import g0.n_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of TableDao, backed by the gametable table.
 */
public final class TableDao_Impl extends TableDao {
  private final k0_2 __db;

  private final i_2<Table> __insertionAdapterOfTable;

  private final h_2<Table> __deletionAdapterOfTable;

  private final h_2<Table> __updateAdapterOfTable;

  private final q0_2 __preparedStmtOfDeleteAll;

  public TableDao_Impl(k0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfTable = new i_2<Table>(__db) {
      @Override
      protected String e() {
        // tableid is bound directly, with no nullif, so an id of 0 is stored as 0. Inserting an
        // existing id aborts.
        return "INSERT OR ABORT INTO `gametable` (`tableid`,`height`,`width`,`places`,`showhints`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void i(n_2 stmt, Table value) {
        stmt.Y0(1, value.tableId);
        stmt.Y0(2, value.height);
        stmt.Y0(3, value.width);
        stmt.Y0(4, value.places);
        final int _tmp;
        // The boolean is stored as 1 or 0, and the loaders treat any nonzero value as true.
        _tmp = value.showHints ? 1 : 0;
        stmt.Y0(5, _tmp);
      }
    };
    this.__deletionAdapterOfTable = new h_2<Table>(__db) {
      @Override
      protected String e() {
        return "DELETE FROM `gametable` WHERE `tableid` = ?";
      }

      @Override
      protected void i(n_2 stmt, Table value) {
        stmt.Y0(1, value.tableId);
      }
    };
    this.__updateAdapterOfTable = new h_2<Table>(__db) {
      @Override
      protected String e() {
        // tableid is both set and matched, using parameters 1 and 6, so an update can never move a
        // row to a different key. If no row matches, the update changes nothing and raises no
        // error.
        return "UPDATE OR ABORT `gametable` SET `tableid` = ?,`height` = ?,`width` = ?,`places` = ?,`showhints` = ? WHERE `tableid` = ?";
      }

      @Override
      protected void i(n_2 stmt, Table value) {
        stmt.Y0(1, value.tableId);
        stmt.Y0(2, value.height);
        stmt.Y0(3, value.width);
        stmt.Y0(4, value.places);
        final int _tmp;
        _tmp = value.showHints ? 1 : 0;
        stmt.Y0(5, _tmp);
        stmt.Y0(6, value.tableId);
      }
    };
    this.__preparedStmtOfDeleteAll = new q0_2(__db) {
      @Override
      public String e() {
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
      __insertionAdapterOfTable.l(tables);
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
      __deletionAdapterOfTable.j(table);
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
      // Updates every table in the array inside one transaction. If any row fails, all of them are
      // rolled back.
      __updateAdapterOfTable.k(tables);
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
  public List<Table> loadAll() {
    // Sorted by tableid with the highest first. Callers that depend on this order break if the
    // ORDER BY is changed.
    final String _sql = "SELECT * FROM gametable ORDER BY tableid DESC";
    final n0_2 _statement = n0_2.c(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTableId = a_2.e(_cursor, "tableid");
      final int _cursorIndexOfHeight = a_2.e(_cursor, "height");
      final int _cursorIndexOfWidth = a_2.e(_cursor, "width");
      final int _cursorIndexOfPlaces = a_2.e(_cursor, "places");
      final int _cursorIndexOfShowHints = a_2.e(_cursor, "showhints");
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
        _item.showHints = _tmp != 0;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  /**
   * Returns null when the id is not present. updateCustomTable relies on that null to decide
   * between insert and update.
   */
  @Override
  public Table loadById(final int tableId) {
    final String _sql = "SELECT * FROM gametable WHERE tableid = ?";
    final n0_2 _statement = n0_2.c(_sql, 1);
    int _argIndex = 1;
    _statement.Y0(_argIndex, tableId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTableId = a_2.e(_cursor, "tableid");
      final int _cursorIndexOfHeight = a_2.e(_cursor, "height");
      final int _cursorIndexOfWidth = a_2.e(_cursor, "width");
      final int _cursorIndexOfPlaces = a_2.e(_cursor, "places");
      final int _cursorIndexOfShowHints = a_2.e(_cursor, "showhints");
      final Table _result;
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
      _statement.f();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
