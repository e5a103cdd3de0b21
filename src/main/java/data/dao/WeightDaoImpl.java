/*
 * Room data access for the weight table, built like the bmi access code but with two extra update
 * paths. The constructor prepares one insertion adapter and three shared statements on the given
 * RoomDatabase. Reads run a RoomSQLiteQuery, turn rows into WeightRecord objects by column name,
 * and release the cursor and query in finally. updateMeasurements targets one row by id, while
 * updateChecked and getFirstChecked select rows by check_first = 1. The check_first value written
 * at insert therefore decides which rows those two reach.
 */
package data.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.WeightRecord;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Data access for the weight table. The database allows main-thread queries, and every
 * write runs inside a transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WeightDaoImpl implements WeightDao {
  private final RoomDatabase database;

  // Builds and binds the 15-column insert and is reused for every insert call.
  private final EntityInsertionAdapter insertionAdapter;

  // Handed out by acquire; each user must return it with release so later calls can reuse the
  // compiled statement.
  private final SharedSQLiteStatement deleteStatement;

  // Per-id update of the date, the current weight and the three measurements.
  private final SharedSQLiteStatement updateMeasurementStatement;

  // Update keyed on check_first rather than id.
  private final SharedSQLiteStatement updateCheckedStatement;

  // Only stores the database and defines the statements; Room calls each createQuery when it
  // compiles that statement, not in this constructor.
  public WeightDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // Column order must match the bind indices 1 to 15. nullif(?, 0) turns an id of 0 into
        // NULL, so an unsaved record does not store id 0. OR ABORT makes a constraint violation
        // throw out of insert, and its transaction then ends without commit.
        return "INSERT OR ABORT INTO `weight` (`date`,`height`,`type_height`,`start_weight`,`type_start_weight`,`measurement1`,`measurement2`,`measurement3`,`type_measurement`,`target_weight`,`type_target_weight`,`current_weight`,`type_current_weight`,`check_first`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object entity) {
        // Room passes entities as Object; anything other than a WeightRecord throws
        // ClassCastException here.
        bindRecord(statement, (WeightRecord) entity);
      }

      // Strings bind NULL when null, while doubles and ints bind directly; for example, typeHeight
      // null with height 170.0 binds 170.0 at 2 and NULL at 3.
      public void bindRecord(final SupportSQLiteStatement statement,
          final WeightRecord entity) {
        if (entity.getDate() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getDate());
        }
        statement.bindDouble(2, entity.getHeight());
        if (entity.getTypeHeight() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTypeHeight());
        }
        statement.bindDouble(4, entity.getStartWeight());
        if (entity.getTypeStartWeight() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTypeStartWeight());
        }
        statement.bindDouble(6, entity.getMeasurement1());
        statement.bindDouble(7, entity.getMeasurement2());
        statement.bindDouble(8, entity.getMeasurement3());
        if (entity.getTypeMeasurement() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getTypeMeasurement());
        }
        statement.bindDouble(10, entity.getTargetWeight());
        if (entity.getTypeTargetWeight() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTypeTargetWeight());
        }
        statement.bindDouble(12, entity.getCurrentWeight());
        if (entity.getTypeCurrentWeight() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getTypeCurrentWeight());
        }
        // check_first is bound as a long; updateChecked and getFirstChecked later match rows where
        // it equals 1.
        statement.bindLong(14, entity.getCheckFirst());
        // The id goes last, into the nullif(?, 0) placeholder.
        statement.bindLong(15, entity.getId());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM weight WHERE id = ?";
        return _query;
      }
    };
    this.updateMeasurementStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is date, current_weight, type_current_weight, measurement1 to 3,
        // type_measurement, then id. This differs from the parameter order of updateMeasurements.
        final String _query = "UPDATE weight SET date = ? , current_weight = ? , type_current_weight = ? , measurement1 = ?, measurement2 = ?, measurement3 = ?, type_measurement = ? WHERE id = ?";
        return _query;
      }
    };
    this.updateCheckedStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no id in the WHERE clause: every row with check_first = 1 changes, and none
        // changes if no row has it. Neither check_first nor id is ever updated here.
        final String _query = "UPDATE weight SET date = ? , height = ?, type_height = ?, start_weight = ?, type_start_weight = ?, measurement1 = ?, measurement2 = ? , measurement3 = ?, type_measurement = ? , target_weight = ?, type_target_weight = ?, current_weight = ?, type_current_weight = ? WHERE check_first = 1";
        return _query;
      }
    };
  }

  // Empty because every column maps to a String, double or int, so no type converters are needed.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final WeightRecord record) {
    // Room throws here on the main thread unless the database was built to allow main-thread
    // queries.
    this.database.assertNotMainThread();
    // The commit happens only if setTransactionSuccessful runs; if insert throws, endTransaction
    // in finally rolls back.
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(record);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public WeightRecord getLatest() {
    // The highest id counts as latest, so this relies on ids growing with each insert; an empty
    // table gives null.
    final String _sql = "SELECT * FROM weight ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    // false skips copying the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * does not fix their order; a missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfTypeHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "type_height");
      final int _cursorIndexOfStartWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "start_weight");
      final int _cursorIndexOfTypeStartWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "type_start_weight");
      final int _cursorIndexOfMeasurement1 = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement1");
      final int _cursorIndexOfMeasurement2 = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement2");
      final int _cursorIndexOfMeasurement3 = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement3");
      final int _cursorIndexOfTypeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "type_measurement");
      final int _cursorIndexOfTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "target_weight");
      final int _cursorIndexOfTypeTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "type_target_weight");
      final int _cursorIndexOfCurrentWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "current_weight");
      final int _cursorIndexOfTypeCurrentWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "type_current_weight");
      final int _cursorIndexOfCheckFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "check_first");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final WeightRecord _result;
      // moveToFirst is false on an empty result, which is the only path to a null return.
      if (_cursor.moveToFirst()) {
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final double _tmpHeight;
        _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
        final String _tmpTypeHeight;
        if (_cursor.isNull(_cursorIndexOfTypeHeight)) {
          _tmpTypeHeight = null;
        } else {
          _tmpTypeHeight = _cursor.getString(_cursorIndexOfTypeHeight);
        }
        final double _tmpStartWeight;
        _tmpStartWeight = _cursor.getDouble(_cursorIndexOfStartWeight);
        final String _tmpTypeStartWeight;
        if (_cursor.isNull(_cursorIndexOfTypeStartWeight)) {
          _tmpTypeStartWeight = null;
        } else {
          _tmpTypeStartWeight = _cursor.getString(_cursorIndexOfTypeStartWeight);
        }
        final double _tmpMeasurement1;
        _tmpMeasurement1 = _cursor.getDouble(_cursorIndexOfMeasurement1);
        final double _tmpMeasurement2;
        _tmpMeasurement2 = _cursor.getDouble(_cursorIndexOfMeasurement2);
        final double _tmpMeasurement3;
        _tmpMeasurement3 = _cursor.getDouble(_cursorIndexOfMeasurement3);
        final String _tmpTypeMeasurement;
        if (_cursor.isNull(_cursorIndexOfTypeMeasurement)) {
          _tmpTypeMeasurement = null;
        } else {
          _tmpTypeMeasurement = _cursor.getString(_cursorIndexOfTypeMeasurement);
        }
        final double _tmpTargetWeight;
        _tmpTargetWeight = _cursor.getDouble(_cursorIndexOfTargetWeight);
        final String _tmpTypeTargetWeight;
        if (_cursor.isNull(_cursorIndexOfTypeTargetWeight)) {
          _tmpTypeTargetWeight = null;
        } else {
          _tmpTypeTargetWeight = _cursor.getString(_cursorIndexOfTypeTargetWeight);
        }
        final double _tmpCurrentWeight;
        _tmpCurrentWeight = _cursor.getDouble(_cursorIndexOfCurrentWeight);
        final String _tmpTypeCurrentWeight;
        if (_cursor.isNull(_cursorIndexOfTypeCurrentWeight)) {
          _tmpTypeCurrentWeight = null;
        } else {
          _tmpTypeCurrentWeight = _cursor.getString(_cursorIndexOfTypeCurrentWeight);
        }
        final int _tmpCheckFirst;
        _tmpCheckFirst = _cursor.getInt(_cursorIndexOfCheckFirst);
        // The constructor takes 14 values without id, so the id is read and set afterwards.
        _result = new WeightRecord(_tmpDate,_tmpHeight,_tmpTypeHeight,_tmpStartWeight,_tmpTypeStartWeight,_tmpMeasurement1,_tmpMeasurement2,_tmpMeasurement3,_tmpTypeMeasurement,_tmpTargetWeight,_tmpTypeTargetWeight,_tmpCurrentWeight,_tmpTypeCurrentWeight,_tmpCheckFirst);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws; the query must not be used after release returns it to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateMeasurements(final int id, final String date, final double currentWeight,
      final String typeCurrentWeight, final double measurement1, final double measurement2,
      final double measurement3, final String typeMeasurement) {
    this.database.assertNotMainThread();
    // Values are bound in SQL placeholder order, not parameter order. For example,
    // updateMeasurements(5, d, 80.0, ...) binds d at 1, 80.0 at 2 and 5 at 8.
    final SupportSQLiteStatement _stmt = this.updateMeasurementStatement.acquire();
    if (date == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, date);
    }
    _stmt.bindDouble(2, currentWeight);
    if (typeCurrentWeight == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, typeCurrentWeight);
    }
    _stmt.bindDouble(4, measurement1);
    _stmt.bindDouble(5, measurement2);
    _stmt.bindDouble(6, measurement3);
    if (typeMeasurement == null) {
      _stmt.bindNull(7);
    } else {
      _stmt.bindString(7, typeMeasurement);
    }
    // The id fills the WHERE placeholder; an id with no row updates nothing and raises no error.
    _stmt.bindLong(8, id);
    this.database.beginTransaction();
    try {
      _stmt.execute();
      this.database.setTransactionSuccessful();
    } finally {
      // endTransaction comes before release, so the statement goes back for reuse only after the
      // transaction is closed, on success or failure.
      this.database.endTransaction();
      this.updateMeasurementStatement.release(_stmt);
    }
  }

  @Override
  public WeightRecord getFirstChecked() {
    // There is no LIMIT and no ORDER BY. If several rows have check_first = 1, only the first one
    // the cursor yields is returned, and which one that is is not fixed.
    final String _sql = "SELECT * FROM weight WHERE check_first = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfTypeHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "type_height");
      final int _cursorIndexOfStartWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "start_weight");
      final int _cursorIndexOfTypeStartWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "type_start_weight");
      final int _cursorIndexOfMeasurement1 = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement1");
      final int _cursorIndexOfMeasurement2 = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement2");
      final int _cursorIndexOfMeasurement3 = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement3");
      final int _cursorIndexOfTypeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "type_measurement");
      final int _cursorIndexOfTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "target_weight");
      final int _cursorIndexOfTypeTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "type_target_weight");
      final int _cursorIndexOfCurrentWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "current_weight");
      final int _cursorIndexOfTypeCurrentWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "type_current_weight");
      final int _cursorIndexOfCheckFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "check_first");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final WeightRecord _result;
      // False when no row has check_first = 1, which makes the result null.
      if (_cursor.moveToFirst()) {
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final double _tmpHeight;
        _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
        final String _tmpTypeHeight;
        if (_cursor.isNull(_cursorIndexOfTypeHeight)) {
          _tmpTypeHeight = null;
        } else {
          _tmpTypeHeight = _cursor.getString(_cursorIndexOfTypeHeight);
        }
        final double _tmpStartWeight;
        _tmpStartWeight = _cursor.getDouble(_cursorIndexOfStartWeight);
        final String _tmpTypeStartWeight;
        if (_cursor.isNull(_cursorIndexOfTypeStartWeight)) {
          _tmpTypeStartWeight = null;
        } else {
          _tmpTypeStartWeight = _cursor.getString(_cursorIndexOfTypeStartWeight);
        }
        final double _tmpMeasurement1;
        _tmpMeasurement1 = _cursor.getDouble(_cursorIndexOfMeasurement1);
        final double _tmpMeasurement2;
        _tmpMeasurement2 = _cursor.getDouble(_cursorIndexOfMeasurement2);
        final double _tmpMeasurement3;
        _tmpMeasurement3 = _cursor.getDouble(_cursorIndexOfMeasurement3);
        final String _tmpTypeMeasurement;
        if (_cursor.isNull(_cursorIndexOfTypeMeasurement)) {
          _tmpTypeMeasurement = null;
        } else {
          _tmpTypeMeasurement = _cursor.getString(_cursorIndexOfTypeMeasurement);
        }
        final double _tmpTargetWeight;
        _tmpTargetWeight = _cursor.getDouble(_cursorIndexOfTargetWeight);
        final String _tmpTypeTargetWeight;
        if (_cursor.isNull(_cursorIndexOfTypeTargetWeight)) {
          _tmpTypeTargetWeight = null;
        } else {
          _tmpTypeTargetWeight = _cursor.getString(_cursorIndexOfTypeTargetWeight);
        }
        final double _tmpCurrentWeight;
        _tmpCurrentWeight = _cursor.getDouble(_cursorIndexOfCurrentWeight);
        final String _tmpTypeCurrentWeight;
        if (_cursor.isNull(_cursorIndexOfTypeCurrentWeight)) {
          _tmpTypeCurrentWeight = null;
        } else {
          _tmpTypeCurrentWeight = _cursor.getString(_cursorIndexOfTypeCurrentWeight);
        }
        final int _tmpCheckFirst;
        _tmpCheckFirst = _cursor.getInt(_cursorIndexOfCheckFirst);
        _result = new WeightRecord(_tmpDate,_tmpHeight,_tmpTypeHeight,_tmpStartWeight,_tmpTypeStartWeight,_tmpMeasurement1,_tmpMeasurement2,_tmpMeasurement3,_tmpTypeMeasurement,_tmpTargetWeight,_tmpTypeTargetWeight,_tmpCurrentWeight,_tmpTypeCurrentWeight,_tmpCheckFirst);
        final int _tmpId;
        // Read separately because the WeightRecord constructor has no id parameter.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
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
  public List<WeightRecord> getAll() {
    // With no ORDER BY, the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM weight";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfTypeHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "type_height");
      final int _cursorIndexOfStartWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "start_weight");
      final int _cursorIndexOfTypeStartWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "type_start_weight");
      final int _cursorIndexOfMeasurement1 = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement1");
      final int _cursorIndexOfMeasurement2 = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement2");
      final int _cursorIndexOfMeasurement3 = CursorUtil.getColumnIndexOrThrow(_cursor, "measurement3");
      final int _cursorIndexOfTypeMeasurement = CursorUtil.getColumnIndexOrThrow(_cursor, "type_measurement");
      final int _cursorIndexOfTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "target_weight");
      final int _cursorIndexOfTypeTargetWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "type_target_weight");
      final int _cursorIndexOfCurrentWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "current_weight");
      final int _cursorIndexOfTypeCurrentWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "type_current_weight");
      final int _cursorIndexOfCheckFirst = CursorUtil.getColumnIndexOrThrow(_cursor, "check_first");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized to the row count up front; an empty table yields an empty list, never null.
      final List<WeightRecord> _result = new ArrayList<WeightRecord>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once.
      while (_cursor.moveToNext()) {
        final WeightRecord _item;
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final double _tmpHeight;
        _tmpHeight = _cursor.getDouble(_cursorIndexOfHeight);
        final String _tmpTypeHeight;
        if (_cursor.isNull(_cursorIndexOfTypeHeight)) {
          _tmpTypeHeight = null;
        } else {
          _tmpTypeHeight = _cursor.getString(_cursorIndexOfTypeHeight);
        }
        final double _tmpStartWeight;
        _tmpStartWeight = _cursor.getDouble(_cursorIndexOfStartWeight);
        final String _tmpTypeStartWeight;
        if (_cursor.isNull(_cursorIndexOfTypeStartWeight)) {
          _tmpTypeStartWeight = null;
        } else {
          _tmpTypeStartWeight = _cursor.getString(_cursorIndexOfTypeStartWeight);
        }
        final double _tmpMeasurement1;
        _tmpMeasurement1 = _cursor.getDouble(_cursorIndexOfMeasurement1);
        final double _tmpMeasurement2;
        _tmpMeasurement2 = _cursor.getDouble(_cursorIndexOfMeasurement2);
        final double _tmpMeasurement3;
        _tmpMeasurement3 = _cursor.getDouble(_cursorIndexOfMeasurement3);
        final String _tmpTypeMeasurement;
        if (_cursor.isNull(_cursorIndexOfTypeMeasurement)) {
          _tmpTypeMeasurement = null;
        } else {
          _tmpTypeMeasurement = _cursor.getString(_cursorIndexOfTypeMeasurement);
        }
        final double _tmpTargetWeight;
        _tmpTargetWeight = _cursor.getDouble(_cursorIndexOfTargetWeight);
        final String _tmpTypeTargetWeight;
        if (_cursor.isNull(_cursorIndexOfTypeTargetWeight)) {
          _tmpTypeTargetWeight = null;
        } else {
          _tmpTypeTargetWeight = _cursor.getString(_cursorIndexOfTypeTargetWeight);
        }
        final double _tmpCurrentWeight;
        _tmpCurrentWeight = _cursor.getDouble(_cursorIndexOfCurrentWeight);
        final String _tmpTypeCurrentWeight;
        if (_cursor.isNull(_cursorIndexOfTypeCurrentWeight)) {
          _tmpTypeCurrentWeight = null;
        } else {
          _tmpTypeCurrentWeight = _cursor.getString(_cursorIndexOfTypeCurrentWeight);
        }
        final int _tmpCheckFirst;
        _tmpCheckFirst = _cursor.getInt(_cursorIndexOfCheckFirst);
        _item = new WeightRecord(_tmpDate,_tmpHeight,_tmpTypeHeight,_tmpStartWeight,_tmpTypeStartWeight,_tmpMeasurement1,_tmpMeasurement2,_tmpMeasurement3,_tmpTypeMeasurement,_tmpTargetWeight,_tmpTypeTargetWeight,_tmpCurrentWeight,_tmpTypeCurrentWeight,_tmpCheckFirst);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The id is set after construction, as in the single-row reads.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteById(final int id) {
    this.database.assertNotMainThread();
    // The shared statement is bound before the transaction and released after it ends; an id with
    // no row deletes nothing and raises no error.
    final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    _stmt.bindLong(1, id);
    this.database.beginTransaction();
    try {
      _stmt.execute();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteStatement.release(_stmt);
    }
  }

  @Override
  public void updateChecked(final String date, final double height, final String typeHeight,
      final double startWeight, final String typeStartWeight, final double measurement1,
      final double measurement2, final double measurement3, final String typeMeasurement,
      final double targetWeight, final String typeTargetWeight, final double currentWeight,
      final String typeCurrentWeight) {
    this.database.assertNotMainThread();
    // Thirteen values are bound in the SET order of the query. No WHERE value is bound, because
    // the query matches check_first = 1 by itself.
    final SupportSQLiteStatement _stmt = this.updateCheckedStatement.acquire();
    if (date == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, date);
    }
    _stmt.bindDouble(2, height);
    if (typeHeight == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, typeHeight);
    }
    _stmt.bindDouble(4, startWeight);
    if (typeStartWeight == null) {
      _stmt.bindNull(5);
    } else {
      _stmt.bindString(5, typeStartWeight);
    }
    _stmt.bindDouble(6, measurement1);
    _stmt.bindDouble(7, measurement2);
    _stmt.bindDouble(8, measurement3);
    if (typeMeasurement == null) {
      _stmt.bindNull(9);
    } else {
      _stmt.bindString(9, typeMeasurement);
    }
    _stmt.bindDouble(10, targetWeight);
    if (typeTargetWeight == null) {
      _stmt.bindNull(11);
    } else {
      _stmt.bindString(11, typeTargetWeight);
    }
    _stmt.bindDouble(12, currentWeight);
    if (typeCurrentWeight == null) {
      _stmt.bindNull(13);
    } else {
      _stmt.bindString(13, typeCurrentWeight);
    }
    // If no row has check_first = 1, the update still commits, having changed nothing.
    this.database.beginTransaction();
    try {
      _stmt.execute();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Released in finally after endTransaction, so a failing update still returns the statement
      // for reuse.
      this.updateCheckedStatement.release(_stmt);
    }
  }
}
