/*
 * Reads and writes Port rows, each tying a port number and protocol to a deviceId, for the Room
 * database given to the constructor. Insert and update use two adapters built once in the
 * constructor; both bind the same four columns in the same order, with the protocol stored as a
 * string through Converter. upsert runs the interface's default body inside one transaction, so
 * whatever it reads and writes commits or rolls back together. Reads happen either once on the
 * calling thread or as LiveData that reruns whenever the Port table changes.
 */
package de.welbevik.ning;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

@SuppressWarnings("unchecked")
public final class PortDao_Impl implements PortDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Port> __insertionAdapterOfPort;

  private final EntityDeletionOrUpdateAdapter<Port> __updateAdapterOfPort;

  private final Converter __converter = new Converter();

  public PortDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPort = new EntityInsertionAdapter<Port>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns the key; OR ABORT throws on a conflicting
        // key.
        return "INSERT OR ABORT INTO `Port` (`portId`,`port`,`protocol`,`deviceId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Port value) {
        stmt.bindLong(1, value.getPortId());
        stmt.bindLong(2, value.getPort());
        final String _tmp;
        // A null protocol, or one the converter maps to null, is stored as SQL NULL.
        _tmp = __converter.fromProtocol(value.getProtocol());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getDeviceId());
      }
    };
    this.__updateAdapterOfPort = new EntityDeletionOrUpdateAdapter<Port>(__db) {
      @Override
      public String createQuery() {
        // portId is both set and matched, bound as placeholder 1 and again as 5, so the row keeps
        // its key. A Port whose id matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `Port` SET `portId` = ?,`port` = ?,`protocol` = ?,`deviceId` = ? WHERE `portId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Port value) {
        stmt.bindLong(1, value.getPortId());
        stmt.bindLong(2, value.getPort());
        final String _tmp;
        _tmp = __converter.fromProtocol(value.getProtocol());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        stmt.bindLong(4, value.getDeviceId());
        // WHERE value: the row to rewrite is found by the Port's own id.
        stmt.bindLong(5, value.getPortId());
      }
    };
  }

  @Override
  public long insert(final Port port) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPort.insertAndReturnId(port);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Port port) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of rows changed is discarded, so a missed update is silent.
      __updateAdapterOfPort.handle(port);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long upsert(final Port port) {
    // Any DAO calls made by the default body open transactions that nest inside this one, so
    // nothing is committed until setTransactionSuccessful below.
    __db.beginTransaction();
    try {
      // The default method receives this instance, so its DAO calls go through the methods of this
      // class.
      long _result = PortDao.DefaultImpls.upsert(PortDao_Impl.this, port);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Port getPortFromNumber(final long deviceId, final int port) {
    final String _sql = "SELECT * FROM Port WHERE deviceId = ? AND port = ?";
    // Two placeholders, bound in order: deviceId, then port.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, port);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPortId = CursorUtil.getColumnIndexOrThrow(_cursor, "portId");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final Port _result;
      // Only the first matching row is read; with no match the result is null.
      if(_cursor.moveToFirst()) {
        final long _tmpPortId;
        _tmpPortId = _cursor.getLong(_cursorIndexOfPortId);
        final int _tmpPort;
        _tmpPort = _cursor.getInt(_cursorIndexOfPort);
        final Protocol _tmpProtocol;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfProtocol)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfProtocol);
        }
        _tmpProtocol = __converter.toProtocol(_tmp);
        final long _tmpDeviceId;
        _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
        _result = new Port(_tmpPortId,_tmpPort,_tmpProtocol,_tmpDeviceId);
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
  public LiveData<List<Port>> getAllForDevice(final long deviceId) {
    final String _sql = "SELECT * FROM Port WHERE deviceId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, deviceId);
    // Registering the Port table makes every write to it rerun call, using the statement bound
    // once above.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Port"}, false, new Callable<List<Port>>() {
      @Override
      public List<Port> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPortId = CursorUtil.getColumnIndexOrThrow(_cursor, "portId");
          final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
          final int _cursorIndexOfProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "protocol");
          final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
          // A deviceId with no ports yields an empty list.
          final List<Port> _result = new ArrayList<Port>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Port _item;
            final long _tmpPortId;
            _tmpPortId = _cursor.getLong(_cursorIndexOfPortId);
            final int _tmpPort;
            _tmpPort = _cursor.getInt(_cursorIndexOfPort);
            final Protocol _tmpProtocol;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProtocol)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProtocol);
            }
            _tmpProtocol = __converter.toProtocol(_tmp);
            final long _tmpDeviceId;
            _tmpDeviceId = _cursor.getLong(_cursorIndexOfDeviceId);
            _item = new Port(_tmpPortId,_tmpPort,_tmpProtocol,_tmpDeviceId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when the Callable is collected, since every rerun
        // needs it.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty because the Converter used here is constructed by this class's own field.
    return Collections.emptyList();
  }
}
