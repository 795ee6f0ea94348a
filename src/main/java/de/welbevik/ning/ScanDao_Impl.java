/*
 * Implements ScanDao on a Room database. insert writes one Scan row inside a transaction and
 * returns its row id. getAll and getById return LiveData whose query the invalidation tracker
 * reruns after the Scan table changes. Both reads map the scanId and startedAt columns into Scan
 * objects through the two-argument constructor, and the insertion adapter binds the same two
 * getters in the same column order. Each read keeps its acquired statement for the life of its
 * Callable.
 */
package de.welbevik.ning;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class ScanDao_Impl implements ScanDao {
  private final RoomDatabase __db;

  /**
   * Reused for every insert; it holds the INSERT statement and binds the Scan getters to its two
   * placeholders.
   */
  private final EntityInsertionAdapter<Scan> __insertionAdapterOfScan;

  public ScanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScan = new EntityInsertionAdapter<Scan>(__db) {
      @Override
      public String createQuery() {
        // nullif binds a scanId of 0 as NULL rather than a literal 0. OR ABORT makes a conflicting
        // row fail the statement instead of replacing the existing row.
        return "INSERT OR ABORT INTO `Scan` (`scanId`,`startedAt`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Scan value) {
        stmt.bindLong(1, value.getScanId());
        stmt.bindLong(2, value.getStartedAt());
      }
    };
  }

  @Override
  public long insert(final Scan scan) {
    // Throws if the current thread is inside a coroutine-based transaction, where this blocking
    // insert may not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfScan.insertAndReturnId(scan);
      // If insertAndReturnId throws, this line is skipped and endTransaction rolls the insert
      // back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Scan>> getAll() {
    final String _sql = "SELECT * FROM Scan";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the tracker which table to watch, and false means the query does not
    // run inside a transaction. A change to Scan makes the tracker rerun call and post a new list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Scan"}, false, new Callable<List<Scan>>() {
      @Override
      public List<Scan> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfScanId = CursorUtil.getColumnIndexOrThrow(_cursor, "scanId");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
          // The list is presized from the row count; an empty table yields an empty list, not
          // null.
          final List<Scan> _result = new ArrayList<Scan>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Scan _item;
            final long _tmpScanId;
            _tmpScanId = _cursor.getLong(_cursorIndexOfScanId);
            final long _tmpStartedAt;
            _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
            _item = new Scan(_tmpScanId,_tmpStartedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Every rerun of call shares this statement, so it is released only when the Callable
        // itself is collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Scan> getById(final long scanId) {
    final String _sql = "SELECT * FROM Scan WHERE scanId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scanId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"Scan"}, false, new Callable<Scan>() {
      @Override
      public Scan call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfScanId = CursorUtil.getColumnIndexOrThrow(_cursor, "scanId");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
          final Scan _result;
          // Only the first row is read; if no row matches scanId, the LiveData emits null.
          if(_cursor.moveToFirst()) {
            final long _tmpScanId;
            _tmpScanId = _cursor.getLong(_cursorIndexOfScanId);
            final long _tmpStartedAt;
            _tmpStartedAt = _cursor.getLong(_cursorIndexOfStartedAt);
            _result = new Scan(_tmpScanId,_tmpStartedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Empty because both columns map to plain longs and need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
