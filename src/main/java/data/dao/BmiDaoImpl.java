/*
 * Room data access for the bmi table: reads map each cursor row to a BmiRecord by column name, and
 * writes go through a pre-built insertion adapter or a shared delete statement inside a
 * transaction. The RoomDatabase passed to the constructor backs all of them. Each read acquires a
 * RoomSQLiteQuery and closes its cursor and releases the query in finally. Every method first
 * calls assertNotMainThread, so callers must stay off the main thread unless the database allows
 * main-thread queries.
 */
package data.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import model.BmiRecord;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BmiDaoImpl implements BmiDao {
  private final RoomDatabase database;

  // Builds and binds the 8-column insert and is reused for every insert call.
  private final EntityInsertionAdapter insertionAdapter;

  // Compiled lazily by Room and handed out by acquire; each user must give it back with release so
  // later calls can reuse it.
  private final SharedSQLiteStatement deleteStatement;

  public BmiDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter(__db) {
      @Override
      public String createQuery() {
        // Column order must match the bind indices 1 to 8. nullif(?, 0) turns an id of 0 into
        // NULL, so a record whose id was never set does not store 0. OR ABORT makes a constraint
        // violation throw out of insert, whose transaction then ends without commit.
        return "INSERT OR ABORT INTO `bmi` (`gender`,`age`,`date`,`height`,`type_height`,`weight`,`type_weight`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final Object entity) {
        // Room hands the entity over as Object; anything other than a BmiRecord throws
        // ClassCastException here.
        bindRecord(statement, (BmiRecord) entity);
      }

      // Strings bind NULL when null, while int and double values bind directly; for example, a
      // record with gender null and height 1.8 binds NULL at 1 and 1.8 at 4.
      public void bindRecord(final SupportSQLiteStatement statement,
          final BmiRecord entity) {
        if (entity.getGender() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGender());
        }
        statement.bindLong(2, entity.getAge());
        if (entity.getDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDate());
        }
        statement.bindDouble(4, entity.getHeight());
        if (entity.getTypeHeight() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTypeHeight());
        }
        statement.bindDouble(6, entity.getWeight());
        if (entity.getTypeWeight() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTypeWeight());
        }
        // The id goes last, into the nullif(?, 0) placeholder.
        statement.bindLong(8, entity.getId());
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bmi WHERE id = ?";
        return _query;
      }
    };
  }

  // Empty because every column maps to a String, int or double, so no type converters are needed.
  public static List getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final BmiRecord record) {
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
  public BmiRecord getLatest() {
    // The highest id counts as latest, so this relies on ids growing with each insert; an empty
    // table yields null.
    final String _sql = "SELECT * FROM bmi ORDER By id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    // false skips copying the cursor into memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * does not fix their order; a missing column
      // throws IllegalArgumentException.
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfTypeHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "type_height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfTypeWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "type_weight");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final BmiRecord _result;
      // moveToFirst is false on an empty result, which is the only way this returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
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
        final double _tmpWeight;
        _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
        final String _tmpTypeWeight;
        if (_cursor.isNull(_cursorIndexOfTypeWeight)) {
          _tmpTypeWeight = null;
        } else {
          _tmpTypeWeight = _cursor.getString(_cursorIndexOfTypeWeight);
        }
        // The constructor takes the seven values without id, so the id is read and set afterwards.
        _result = new BmiRecord(_tmpGender,_tmpAge,_tmpDate,_tmpHeight,_tmpTypeHeight,_tmpWeight,_tmpTypeWeight);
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
  public int getLatestId() {
    // Returns 0 for an empty table, which is also the id value insert stores as NULL.
    final String _sql = "SELECT id FROM bmi ORDER By id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Index 0 is safe because the query selects only the id column.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BmiRecord> getAll() {
    // With no ORDER BY, the list order is whatever SQLite returns.
    final String _sql = "SELECT * FROM bmi";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfTypeHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "type_height");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfTypeWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "type_weight");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized to the row count up front; an empty table gives an empty list, never null.
      final List<BmiRecord> _result = new ArrayList<BmiRecord>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once.
      while (_cursor.moveToNext()) {
        final BmiRecord _item;
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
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
        final double _tmpWeight;
        _tmpWeight = _cursor.getDouble(_cursorIndexOfWeight);
        final String _tmpTypeWeight;
        if (_cursor.isNull(_cursorIndexOfTypeWeight)) {
          _tmpTypeWeight = null;
        } else {
          _tmpTypeWeight = _cursor.getString(_cursorIndexOfTypeWeight);
        }
        _item = new BmiRecord(_tmpGender,_tmpAge,_tmpDate,_tmpHeight,_tmpTypeHeight,_tmpWeight,_tmpTypeWeight);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
    // The shared statement is bound before the transaction starts; an id with no row deletes
    // nothing and raises no error.
    final SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
    _stmt.bindLong(1, id);
    this.database.beginTransaction();
    try {
      _stmt.execute();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Released after endTransaction, whether the delete succeeded or threw, so the statement can
      // be acquired again.
      this.deleteStatement.release(_stmt);
    }
  }
}
