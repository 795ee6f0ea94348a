/*
 * Stores and loads Network rows for the Room database passed to the constructor, translating
 * between the Network object and the seven columns of the Network table. Writes go through one
 * shared insertion adapter, and each call runs in its own transaction. Reads acquire a pooled
 * RoomSQLiteQuery, bind the id, and map each cursor row back to a Network using the same
 * field-by-field conversions used on write. The Converter field is where Inet4Address and
 * MacAddress values turn into an integer and a string column, and back again. LiveData readers
 * rerun their query whenever the network table changes, while the Now readers query once on the
 * calling thread.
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

import de.welbevik.ning.scanner.MacAddress;

import java.net.Inet4Address;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class NetworkDao_Impl implements NetworkDao {
  /**
   * Database handle shared by every method; all statements, transactions and invalidation tracking
   * go through it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; it binds each Network's fields in
   * the column order of its INSERT statement.
   */
  private final EntityInsertionAdapter<Network> __insertionAdapterOfNetwork;

  /**
   * Turns IP and MAC values into column types and back; writes and reads use this same instance,
   * so both directions stay paired.
   */
  private final Converter __converter = new Converter();

  public NetworkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNetwork = new EntityInsertionAdapter<Network>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a networkId of 0 into NULL, so a Network built with id 0 gets a key chosen
        // by SQLite instead of being stored under 0; any other id is stored as given. OR ABORT
        // makes a clashing key throw and undo this statement.
        return "INSERT OR ABORT INTO `Network` (`networkId`,`baseIp`,`mask`,`scanId`,`interfaceName`,`bssid`,`ssid`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Network value) {
        // Placeholders are 1-based and must follow the column list above: 1 id, 2 baseIp, 3 mask,
        // 4 scanId, 5 interfaceName, 6 bssid, 7 ssid.
        stmt.bindLong(1, value.getNetworkId());
        final Integer _tmp;
        _tmp = __converter.fromInet4Address(value.getBaseIp());
        // The converter may return null for a missing address, and bindLong takes a primitive, so
        // the column is bound as SQL NULL instead.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, _tmp);
        }
        stmt.bindLong(3, value.getMask());
        stmt.bindLong(4, value.getScanId());
        // Interface name, BSSID and SSID may each be absent; a null is bound explicitly as SQL
        // NULL rather than passed to bindString.
        if (value.getInterfaceName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInterfaceName());
        }
        final String _tmp_1;
        _tmp_1 = __converter.fromMacAddress(value.getBssid());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        if (value.getSsid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSsid());
        }
      }
    };
  }

  @Override
  public long insert(final Network network) {
    // Throws if a suspending transaction is open and this thread is not part of it, instead of
    // waiting on the connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the new row, which for a Network sent with id 0 is the key SQLite
      // just assigned.
      long _result = __insertionAdapterOfNetwork.insertAndReturnId(network);
      // Marking success before endTransaction is what commits; if the insert throws, this line is
      // skipped and the finally block rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final Network... networks) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All networks go in one transaction: if any row aborts on a constraint, none of them are
      // kept. An empty array inserts nothing and still commits.
      __insertionAdapterOfNetwork.insert(networks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Network>> getAll(final long scanId) {
    final String _sql = "Select * FROM network WHERE scanId = ?";
    // The second argument is the number of placeholders; the query object comes from a shared pool
    // and has to be released when no longer needed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scanId);
    // The Callable runs again each time the network table is invalidated, so the statement is
    // bound once here and reused for every rerun. The false argument means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"network"}, false, new Callable<List<Network>>() {
      @Override
      public List<Network> call() throws Exception {
        // The cursor is not copied and no cancellation signal is given; it is closed after every
        // run in the finally block.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; a missing column throws instead of
          // reading the wrong field.
          final int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
          final int _cursorIndexOfBaseIp = CursorUtil.getColumnIndexOrThrow(_cursor, "baseIp");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfScanId = CursorUtil.getColumnIndexOrThrow(_cursor, "scanId");
          final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
          final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          // Sized to the row count; a scanId with no rows gives an empty list, not null.
          final List<Network> _result = new ArrayList<Network>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Network _item;
            final long _tmpNetworkId;
            _tmpNetworkId = _cursor.getLong(_cursorIndexOfNetworkId);
            final Inet4Address _tmpBaseIp;
            final Integer _tmp;
            // A NULL baseIp reaches the converter as null rather than as 0, which getInt would
            // return for NULL.
            if (_cursor.isNull(_cursorIndexOfBaseIp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfBaseIp);
            }
            _tmpBaseIp = __converter.toInet4Address(_tmp);
            final short _tmpMask;
            _tmpMask = _cursor.getShort(_cursorIndexOfMask);
            final long _tmpScanId;
            _tmpScanId = _cursor.getLong(_cursorIndexOfScanId);
            final String _tmpInterfaceName;
            if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
              _tmpInterfaceName = null;
            } else {
              _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
            }
            final MacAddress _tmpBssid;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBssid)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBssid);
            }
            _tmpBssid = __converter.toMacAddress(_tmp_1);
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            // Arguments must follow the Network constructor order; swapping the two long values
            // networkId and scanId would still compile but store them crosswise.
            _item = new Network(_tmpNetworkId,_tmpBaseIp,_tmpMask,_tmpScanId,_tmpInterfaceName,_tmpBssid,_tmpSsid);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is needed for every rerun, so it goes back to the pool only when this
        // Callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public List<Network> getAllNow(final long scanId) {
    final String _sql = "Select * FROM network WHERE scanId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, scanId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
      final int _cursorIndexOfBaseIp = CursorUtil.getColumnIndexOrThrow(_cursor, "baseIp");
      final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
      final int _cursorIndexOfScanId = CursorUtil.getColumnIndexOrThrow(_cursor, "scanId");
      final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
      final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
      final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
      // Same row mapping as getAll, run once on the calling thread; an unknown scanId gives an
      // empty list.
      final List<Network> _result = new ArrayList<Network>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Network _item;
        final long _tmpNetworkId;
        _tmpNetworkId = _cursor.getLong(_cursorIndexOfNetworkId);
        final Inet4Address _tmpBaseIp;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfBaseIp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfBaseIp);
        }
        _tmpBaseIp = __converter.toInet4Address(_tmp);
        final short _tmpMask;
        _tmpMask = _cursor.getShort(_cursorIndexOfMask);
        final long _tmpScanId;
        _tmpScanId = _cursor.getLong(_cursorIndexOfScanId);
        final String _tmpInterfaceName;
        if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
          _tmpInterfaceName = null;
        } else {
          _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
        }
        final MacAddress _tmpBssid;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBssid)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBssid);
        }
        _tmpBssid = __converter.toMacAddress(_tmp_1);
        final String _tmpSsid;
        if (_cursor.isNull(_cursorIndexOfSsid)) {
          _tmpSsid = null;
        } else {
          _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
        }
        _item = new Network(_tmpNetworkId,_tmpBaseIp,_tmpMask,_tmpScanId,_tmpInterfaceName,_tmpBssid,_tmpSsid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here rather than in finalize, because this query runs exactly once and nothing
      // holds the statement afterwards.
      _statement.release();
    }
  }

  @Override
  public Network getByIdNow(final long networkId) {
    // Filters on networkId; only the first matching row is read below.
    final String _sql = "SELECT * FROM network WHERE networkId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, networkId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
      final int _cursorIndexOfBaseIp = CursorUtil.getColumnIndexOrThrow(_cursor, "baseIp");
      final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
      final int _cursorIndexOfScanId = CursorUtil.getColumnIndexOrThrow(_cursor, "scanId");
      final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
      final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
      final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
      final Network _result;
      // With no matching row the result stays null, so callers must handle a missing Network.
      if(_cursor.moveToFirst()) {
        final long _tmpNetworkId;
        _tmpNetworkId = _cursor.getLong(_cursorIndexOfNetworkId);
        final Inet4Address _tmpBaseIp;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfBaseIp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfBaseIp);
        }
        _tmpBaseIp = __converter.toInet4Address(_tmp);
        final short _tmpMask;
        _tmpMask = _cursor.getShort(_cursorIndexOfMask);
        final long _tmpScanId;
        _tmpScanId = _cursor.getLong(_cursorIndexOfScanId);
        final String _tmpInterfaceName;
        if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
          _tmpInterfaceName = null;
        } else {
          _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
        }
        final MacAddress _tmpBssid;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBssid)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBssid);
        }
        _tmpBssid = __converter.toMacAddress(_tmp_1);
        final String _tmpSsid;
        if (_cursor.isNull(_cursorIndexOfSsid)) {
          _tmpSsid = null;
        } else {
          _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
        }
        _result = new Network(_tmpNetworkId,_tmpBaseIp,_tmpMask,_tmpScanId,_tmpInterfaceName,_tmpBssid,_tmpSsid);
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
  public LiveData<Network> getById(final long networkId) {
    final String _sql = "SELECT * FROM network WHERE networkId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, networkId);
    // Emits null while no row has this id, and the Network once one appears, because each change
    // to the network table reruns the query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"network"}, false, new Callable<Network>() {
      @Override
      public Network call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNetworkId = CursorUtil.getColumnIndexOrThrow(_cursor, "networkId");
          final int _cursorIndexOfBaseIp = CursorUtil.getColumnIndexOrThrow(_cursor, "baseIp");
          final int _cursorIndexOfMask = CursorUtil.getColumnIndexOrThrow(_cursor, "mask");
          final int _cursorIndexOfScanId = CursorUtil.getColumnIndexOrThrow(_cursor, "scanId");
          final int _cursorIndexOfInterfaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "interfaceName");
          final int _cursorIndexOfBssid = CursorUtil.getColumnIndexOrThrow(_cursor, "bssid");
          final int _cursorIndexOfSsid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssid");
          final Network _result;
          if(_cursor.moveToFirst()) {
            final long _tmpNetworkId;
            _tmpNetworkId = _cursor.getLong(_cursorIndexOfNetworkId);
            final Inet4Address _tmpBaseIp;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfBaseIp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfBaseIp);
            }
            _tmpBaseIp = __converter.toInet4Address(_tmp);
            final short _tmpMask;
            _tmpMask = _cursor.getShort(_cursorIndexOfMask);
            final long _tmpScanId;
            _tmpScanId = _cursor.getLong(_cursorIndexOfScanId);
            final String _tmpInterfaceName;
            if (_cursor.isNull(_cursorIndexOfInterfaceName)) {
              _tmpInterfaceName = null;
            } else {
              _tmpInterfaceName = _cursor.getString(_cursorIndexOfInterfaceName);
            }
            final MacAddress _tmpBssid;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBssid)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBssid);
            }
            _tmpBssid = __converter.toMacAddress(_tmp_1);
            final String _tmpSsid;
            if (_cursor.isNull(_cursorIndexOfSsid)) {
              _tmpSsid = null;
            } else {
              _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
            }
            _result = new Network(_tmpNetworkId,_tmpBaseIp,_tmpMask,_tmpScanId,_tmpInterfaceName,_tmpBssid,_tmpSsid);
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

  public static List<Class<?>> getRequiredConverters() {
    // Empty because the Converter used here is created directly by this class's own field.
    return Collections.emptyList();
  }
}
