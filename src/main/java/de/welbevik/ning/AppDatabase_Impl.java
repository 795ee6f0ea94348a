/*
 * Gives Room the version 1 schema. The open helper creates the three tables in a new file and
 * checks their columns on every open. The invalidation tracker watches the same tables, so
 * observed queries re-run after writes. It also empties all tables on request and builds each DAO
 * once, lazily, under a lock on the database object. The table and column lists appear in
 * createAllTables, onValidateSchema and the tracker, and all three must agree.
 */
package de.welbevik.ning;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the shape room-compiler 2.6.1 gives a database _Impl, because the DAO _Impl
 * classes beside it are kept and room-compiler would write them again. The CREATE TABLE
 * statements must match the columns that NetworkDao_Impl, PortDao_Impl and ScanDao_Impl bind and
 * read; a schema change needs a new version number and identity hash.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Room keeps this value in the database and compares it on every open, and it refuses a file
  // whose stored hash differs. That is why a schema change needs a new value. The same value is
  // passed as both the identity hash and the legacy hash.
  private static final String IDENTITY_HASH = "94af6e46d374f8da45aa7f808bc09d93";

  // Volatile so that the unlocked first check in networkDao() sees a fully built instance; the two
  // fields below follow the same rule.
  private volatile NetworkDao _networkDao;

  private volatile PortDao _portDao;

  private volatile ScanDao _scanDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The 1 is the schema version and must equal the version in @Database. RoomOpenHelper calls
    // createAllTables and then onCreate for a new file. It runs migrations or dropAllTables when
    // the stored version differs, and calls onValidateSchema before onOpen.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // A key column declared INTEGER PRIMARY KEY takes the rowid, so the nullif(?, 0) of the
        // inserts makes SQLite choose it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Network` (`networkId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `baseIp` INTEGER, `mask` INTEGER NOT NULL, `scanId` INTEGER NOT NULL, `interfaceName` TEXT, `bssid` TEXT, `ssid` TEXT)");
        // No unique constraint covers deviceId and port together; PortDao.upsert keeps one row per
        // pair by reading before it writes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Port` (`portId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `port` INTEGER NOT NULL, `protocol` TEXT, `deviceId` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `Scan` (`scanId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startedAt` INTEGER NOT NULL)");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Room calls this on a destructive fallback; callbacks added to the builder hear of it
        // only after all three tables are gone.
        db.execSQL("DROP TABLE IF EXISTS `Network`");
        db.execSQL("DROP TABLE IF EXISTS `Port`");
        db.execSQL("DROP TABLE IF EXISTS `Scan`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // Stores the connection for RoomDatabase's own use, then starts change tracking on it
        // before any builder callback sees the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each Column gives the name, type affinity, not-null flag and position in the primary key
        // (1 for the key, 0 otherwise). These must mirror the CREATE TABLE text above, or
        // validation fails on every open.
        final HashMap<String, TableInfo.Column> _columnsNetwork = new HashMap<String, TableInfo.Column>(7);
        _columnsNetwork.put("networkId", new TableInfo.Column("networkId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork.put("baseIp", new TableInfo.Column("baseIp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork.put("mask", new TableInfo.Column("mask", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork.put("scanId", new TableInfo.Column("scanId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork.put("interfaceName", new TableInfo.Column("interfaceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork.put("bssid", new TableInfo.Column("bssid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNetwork.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Stops at the first table that differs, so the message names only that table.
        final RoomOpenHelper.ValidationResult _resultNetwork = validateTable(db, "Network", _columnsNetwork);
        if (!_resultNetwork.isValid) {
          return _resultNetwork;
        }
        final HashMap<String, TableInfo.Column> _columnsPort = new HashMap<String, TableInfo.Column>(4);
        _columnsPort.put("portId", new TableInfo.Column("portId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPort.put("port", new TableInfo.Column("port", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPort.put("protocol", new TableInfo.Column("protocol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPort.put("deviceId", new TableInfo.Column("deviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final RoomOpenHelper.ValidationResult _resultPort = validateTable(db, "Port", _columnsPort);
        if (!_resultPort.isValid) {
          return _resultPort;
        }
        final HashMap<String, TableInfo.Column> _columnsScan = new HashMap<String, TableInfo.Column>(2);
        _columnsScan.put("scanId", new TableInfo.Column("scanId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScan.put("startedAt", new TableInfo.Column("startedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        return validateTable(db, "Scan", _columnsScan);
      }

      /** Compares the table as the database has it with the columns expected here. */
      private RoomOpenHelper.ValidationResult validateTable(final SupportSQLiteDatabase db,
          final String name, final HashMap<String, TableInfo.Column> columns) {
        // The expected table has no foreign keys and no indices, matching the CREATE statements,
        // which declare none.
        final TableInfo _info = new TableInfo(name, columns,
            new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, name);
        if (!_info.equals(_existing)) {
          // RoomOpenHelper puts this Expected/Found text into the IllegalStateException it throws,
          // so a mismatch stops the open.
          return new RoomOpenHelper.ValidationResult(false, name + "(de.welbevik.ning." + name + ").\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    // A null name in the configuration gives an in-memory database; the factory comes from the
    // builder.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Writes to these tables mark them as changed, which makes LiveData queries such as
    // NetworkDao.getAll emit again, so a new table must be named here too. No views or shadow
    // tables exist, hence the empty maps.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Network", "Port", "Scan");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Network`");
      _db.execSQL("DELETE FROM `Port`");
      _db.execSQL("DELETE FROM `Scan`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint writes the deletions into the main
      // file and VACUUM shrinks it. VACUUM cannot run inside a transaction, so it is skipped while
      // the caller still holds one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO to the converter classes its implementation declares, so Room can check that
    // every converter it needs from the builder was supplied.
    _typeConvertersMap.put(NetworkDao.class, NetworkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PortDao.class, PortDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScanDao.class, ScanDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public NetworkDao networkDao() {
    // Double-checked creation: the volatile read skips the lock once the DAO exists, and the
    // second check inside the lock stops two threads from building two instances. Every caller
    // therefore gets the same DAO, and portDao() and scanDao() work the same way.
    if (_networkDao != null) {
      return _networkDao;
    } else {
      synchronized (this) {
        if (_networkDao == null) {
          _networkDao = new NetworkDao_Impl(this);
        }
        return _networkDao;
      }
    }
  }

  @Override
  public PortDao portDao() {
    if (_portDao != null) {
      return _portDao;
    } else {
      synchronized (this) {
        if (_portDao == null) {
          _portDao = new PortDao_Impl(this);
        }
        return _portDao;
      }
    }
  }

  @Override
  public ScanDao scanDao() {
    if (_scanDao != null) {
      return _scanDao;
    } else {
      synchronized (this) {
        if (_scanDao == null) {
          _scanDao = new ScanDao_Impl(this);
        }
        return _scanDao;
      }
    }
  }
}
