/*
 * Builds the open helper that creates, checks and opens the SQLite file for the two tables, and
 * holds the DAO instances. createOpenHelper gives RoomOpenHelper a delegate whose steps Room runs
 * in order. For a new file it runs createAllTables and then onCreate. onValidateSchema compares
 * the live tables with the expected columns. onOpen stores the connection and starts invalidation
 * tracking. createInvalidationTracker names the tables whose writes notify observers,
 * clearAllTables empties both tables, and the DAO getters each build their DAO on first use and
 * then return that same instance.
 */
package com.elvora.stracker.bodydiary.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import data.dao.BmiDao;
import data.dao.BmiDaoImpl;
import data.dao.WeightDao;
import data.dao.WeightDaoImpl;

/**
 * The database Room.databaseBuilder(...).build() loads for AppDatabase: creates the bmi and weight
 * tables and hands out the two DAOs (weightDao for weight rows, bmiDao for BMI rows).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Built lazily by getWeightDao. It is volatile so that a thread taking the lock-free path sees a
  // fully published instance.
  private volatile WeightDao _weightDao;

  // Uses the same lazy, volatile pattern as _weightDao, filled by getBmiDao.
  private volatile BmiDao _bmiDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's 1 is the schema version. RoomOpenHelper compares the two hash arguments with
    // the hash stored in room_master_table to tell whether the file was built from this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column names, types and NOT NULL flags here must match the bmi entries in
        // onValidateSchema, or a newly created file fails its own check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bmi` (`gender` TEXT, `age` INTEGER NOT NULL, `date` TEXT, `height` REAL NOT NULL, `type_height` TEXT, `weight` REAL NOT NULL, `type_weight` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Every REAL and INTEGER column is NOT NULL, so each row needs a number there, while the
        // TEXT columns accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `weight` (`date` TEXT, `height` REAL NOT NULL, `type_height` TEXT, `start_weight` REAL NOT NULL, `type_start_weight` TEXT, `measurement1` REAL NOT NULL, `measurement2` REAL NOT NULL, `measurement3` REAL NOT NULL, `type_measurement` TEXT, `target_weight` REAL NOT NULL, `type_target_weight` TEXT, `current_weight` REAL NOT NULL, `type_current_weight` TEXT, `check_first` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under this id, so running it again replaces the
        // stored hash instead of adding a row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '811df0163966970f3198587c00cc77b9')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops both tables during a destructive migration, then notifies each registered callback
        // in registration order.
        _db.execSQL("DROP TABLE IF EXISTS `bmi`");
        _db.execSQL("DROP TABLE IF EXISTS `weight`");
        // mCallbacks is null when the builder registered no callbacks, which is why each loop is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, after createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored before the tracker is set up, so the tracker and the callbacks
        // below work on this open database.
        mDatabase = _db;
        // Prepares the database so that writes to bmi and weight can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any Room FTS content-sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, SQL type, NOT NULL flag, primary-key position (0 for none)
        // and default. For example, age is INTEGER NOT NULL, so its flag is true. gender is
        // nullable TEXT, so its flag is false. id alone has key position 1.
        final HashMap<String, TableInfo.Column> _columnsBmi = new HashMap<String, TableInfo.Column>(8);
        _columnsBmi.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmi.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmi.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmi.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmi.put("type_height", new TableInfo.Column("type_height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmi.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmi.put("type_weight", new TableInfo.Column("type_weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBmi.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBmi = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBmi = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBmi = new TableInfo("bmi", _columnsBmi, _foreignKeysBmi, _indicesBmi);
        // Reads the actual columns, foreign keys and indices of bmi in the open file, to be
        // compared in full with the expected description.
        final TableInfo _existingBmi = TableInfo.read(_db, "bmi");
        // Any single difference fails the check. For a file whose bmi table lacks age, the result
        // is false with the text "bmi(model.BmiRecord)." followed by the Expected and Found
        // descriptions.
        if (! _infoBmi.equals(_existingBmi)) {
          return new RoomOpenHelper.ValidationResult(false, "bmi(model.BmiRecord).\n"
                  + " Expected:\n" + _infoBmi + "\n"
                  + " Found:\n" + _existingBmi);
        }
        final HashMap<String, TableInfo.Column> _columnsWeight = new HashMap<String, TableInfo.Column>(15);
        _columnsWeight.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeight.put("height", new TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeight.put("type_height", new TableInfo.Column("type_height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeight.put("start_weight", new TableInfo.Column("start_weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeight.put("type_start_weight", new TableInfo.Column("type_start_weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeight.put("measurement1", new TableInfo.Column("measurement1", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeight.put("measurement2", new TableInfo.Column("measurement2", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeight.put("measurement3", new TableInfo.Column("measurement3", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeight.put("type_measurement", new TableInfo.Column("type_measurement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeight.put("target_weight", new TableInfo.Column("target_weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeight.put("type_target_weight", new TableInfo.Column("type_target_weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeight.put("current_weight", new TableInfo.Column("current_weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeight.put("type_current_weight", new TableInfo.Column("type_current_weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeight.put("check_first", new TableInfo.Column("check_first", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeight.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeight = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeight = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeight = new TableInfo("weight", _columnsWeight, _foreignKeysWeight, _indicesWeight);
        final TableInfo _existingWeight = TableInfo.read(_db, "weight");
        // weight is checked only after bmi has passed, so a failure message names the first table
        // that differs.
        if (! _infoWeight.equals(_existingWeight)) {
          return new RoomOpenHelper.ValidationResult(false, "weight(model.WeightRecord).\n"
                  + " Expected:\n" + _infoWeight + "\n"
                  + " Found:\n" + _existingWeight);
        }
        // Reached only when both tables match exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "811df0163966970f3198587c00cc77b9", "811df0163966970f3198587c00cc77b9");
    // The helper takes its file name from the configuration, and a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The builder's factory creates the helper. The file is opened when a readable or writable
    // database is first requested.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only bmi and weight are tracked, so observed queries are refreshed after writes to these two
    // tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bmi","weight");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread unless the builder allowed main-thread queries, because the
    // deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, if one fails,
      // neither change is kept.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `bmi`");
      _db.execSQL("DELETE FROM `weight`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, so the write-ahead log is written back
      // into the main file before VACUUM.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still holds an
      // outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO to the converter classes it needs, and Room checks at build time that each
    // listed converter was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WeightDao.class, WeightDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(BmiDao.class, BmiDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public WeightDao getWeightDao() {
    // Once the DAO exists this path takes no lock. The second null check inside the lock stops two
    // threads that both saw null from each building one.
    if (_weightDao != null) {
      return _weightDao;
    } else {
      synchronized(this) {
        if(_weightDao == null) {
          _weightDao = new WeightDaoImpl(this);
        }
        return _weightDao;
      }
    }
  }

  @Override
  public BmiDao getBmiDao() {
    // Uses the same double-checked creation as getWeightDao, under the same lock on this database.
    if (_bmiDao != null) {
      return _bmiDao;
    } else {
      synchronized(this) {
        if(_bmiDao == null) {
          _bmiDao = new BmiDaoImpl(this);
        }
        return _bmiDao;
      }
    }
  }
}
