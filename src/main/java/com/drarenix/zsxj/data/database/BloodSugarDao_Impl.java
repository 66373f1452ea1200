/*
 * Stores blood sugar readings and reads them back as the newest reading, the rows still to upload,
 * a raw time range, or day and month averages. Inserts go through one insertion adapter, built in
 * the constructor, that binds an entity's four fields to a replacing insert inside a transaction.
 * Each read acquires a pooled RoomSQLiteQuery, runs it through DBUtil.query and maps every cursor
 * row back into a BloodSugarEntity. The cursor is closed in a finally block, and so is the
 * statement except in the LiveData read, which keeps its statement for later reruns.
 */
package com.drarenix.zsxj.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarenix.zsxj.entity.database.BloodSugarEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the `bloodSugar` table, keyed by `time` as `weight` is. Every method except the
 * LiveData one queries on the calling thread and first asserts that it is not inside a suspending
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BloodSugarDao_Impl implements BloodSugarDao {
  // Every assertion, transaction and query in this class goes through this handle.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BloodSugarEntity> __insertionAdapterOfBloodSugarEntity;

  public BloodSugarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Built once here and reused by every insert call, so the SQL and the binding order live in
    // one place.
    this.__insertionAdapterOfBloodSugarEntity = new EntityInsertionAdapter<BloodSugarEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique key overwrite the old one instead of
        // raising a constraint error, so inserting the same reading twice updates it.
        return "INSERT OR REPLACE INTO `bloodSugar` (`mac`,`time`,`bloodSugar`,`isUpload`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BloodSugarEntity value) {
        // mac may be null, so it is bound as SQL NULL; bindString does not accept null.
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
        stmt.bindLong(2, value.getTime());
        stmt.bindDouble(3, value.getBloodSugar());
        // SQLite has no boolean type, so isUpload is stored as 1 or 0 and the readers below turn
        // any nonzero value back into true.
        final int _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
  }

  @Override
  public void insert(BloodSugarEntity entity) {
    __db.assertNotSuspendingTransaction();
    // Wrapping the insert in a transaction means a throw inside insert skips
    // setTransactionSuccessful, and endTransaction then rolls the write back instead of committing
    // it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBloodSugarEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public BloodSugarEntity getBloodSugarEntity() {
    // The aliases fix the column order, which is why the indexes below are constants 0 to 3
    // instead of name lookups; reordering the SELECT would misassign fields.
    final String _sql = "SELECT `bloodSugar`.`mac` AS `mac`, `bloodSugar`.`time` AS `time`, `bloodSugar`.`bloodSugar` AS `bloodSugar`, `bloodSugar`.`isUpload` AS `isUpload` from bloodSugar order by time desc LIMIT 1";
    // Zero bind arguments; the pooled statement must be given back through release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false: the cursor is used directly, not copied first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMac = 0;
      final int _cursorIndexOfTime = 1;
      final int _cursorIndexOfBloodSugar = 2;
      final int _cursorIndexOfIsUpload = 3;
      final BloodSugarEntity _result;
      // An empty table leaves moveToFirst false and the method returns null, so callers must
      // handle a missing reading.
      if(_cursor.moveToFirst()) {
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final float _tmpBloodSugar;
        // The value is read as a float, so a stored double is narrowed to float precision.
        _tmpBloodSugar = _cursor.getFloat(_cursorIndexOfBloodSugar);
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUpload);
        _tmpIsUpload = _tmp != 0;
        _result = new BloodSugarEntity(_tmpMac,_tmpTime,_tmpBloodSugar,_tmpIsUpload);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows with isUpload = 0 as LiveData that reruns whenever `bloodSugar` is
  // invalidated.
  @Override
  public LiveData<List<BloodSugarEntity>> getBloodSugarEntityNotUpload() {
    final String _sql = "SELECT `bloodSugar`.`mac` AS `mac`, `bloodSugar`.`time` AS `time`, `bloodSugar`.`bloodSugar` AS `bloodSugar`, `bloodSugar`.`isUpload` AS `isUpload` from bloodSugar where isUpload == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming bloodSugar means any write to that table, including insert above, reruns the callable
    // and pushes a fresh list; false means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bloodSugar"}, false, new Callable<List<BloodSugarEntity>>() {
      @Override
      public List<BloodSugarEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMac = 0;
          final int _cursorIndexOfTime = 1;
          final int _cursorIndexOfBloodSugar = 2;
          final int _cursorIndexOfIsUpload = 3;
          // getCount only sizes the list; with no matching rows the loop never runs and an empty
          // list, not null, is returned.
          final List<BloodSugarEntity> _result = new ArrayList<BloodSugarEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BloodSugarEntity _item;
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final float _tmpBloodSugar;
            _tmpBloodSugar = _cursor.getFloat(_cursorIndexOfBloodSugar);
            final boolean _tmpIsUpload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUpload);
            _tmpIsUpload = _tmp != 0;
            _item = new BloodSugarEntity(_tmpMac,_tmpTime,_tmpBloodSugar,_tmpIsUpload);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused on every rerun after an invalidation, so it cannot be released in
      // call's finally block; it is released only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<BloodSugarEntity> getBloodSugarList(final long startTime, final long endTime) {
    // Both bounds are inclusive: with startTime 1000 and endTime 2000, rows at exactly 1000 and
    // 2000 are returned. SELECT * gives no fixed column order, hence the name lookups below.
    final String _sql = "SELECT * from bloodSugar where time >= ? and time <= ? order by time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Throws IllegalArgumentException if a column is missing, rather than reading the wrong one.
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfBloodSugar = CursorUtil.getColumnIndexOrThrow(_cursor, "bloodSugar");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
      final List<BloodSugarEntity> _result = new ArrayList<BloodSugarEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BloodSugarEntity _item;
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final float _tmpBloodSugar;
        _tmpBloodSugar = _cursor.getFloat(_cursorIndexOfBloodSugar);
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUpload);
        _tmpIsUpload = _tmp != 0;
        _item = new BloodSugarEntity(_tmpMac,_tmpTime,_tmpBloodSugar,_tmpIsUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns one row per UTC+8 calendar day holding the mean blood sugar. `time` is in
  // milliseconds, and each day boundary falls at 16:00 UTC. mac, time and isUpload are not
  // aggregated, so SQLite takes each from one row of the group.
  @Override
  public List<BloodSugarEntity> getBloodSugarListByDay(final long startTime, final long endTime) {
    // time/1000 is integer division, so the milliseconds are dropped before the date is formed;
    // the two bound values still compare against the raw millisecond column.
    final String _sql = "SELECT strftime('%Y-%m-%d', datetime(time/1000, 'unixepoch','+8 hours')) as date, mac, time, avg(bloodSugar) as bloodSugar, isUpload from bloodSugar where time >= ? and time <= ? group by date order by time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column 0 is the computed date text, which the entity has no field for, so the mapping
      // starts at 1.
      final int _cursorIndexOfMac = 1;
      final int _cursorIndexOfTime = 2;
      // This column holds the group's average, so readings of 5.0 and 7.0 on one day come back as
      // a single entity with 6.0.
      final int _cursorIndexOfBloodSugar = 3;
      final int _cursorIndexOfIsUpload = 4;
      final List<BloodSugarEntity> _result = new ArrayList<BloodSugarEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BloodSugarEntity _item;
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final float _tmpBloodSugar;
        _tmpBloodSugar = _cursor.getFloat(_cursorIndexOfBloodSugar);
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUpload);
        _tmpIsUpload = _tmp != 0;
        _item = new BloodSugarEntity(_tmpMac,_tmpTime,_tmpBloodSugar,_tmpIsUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BloodSugarEntity> getBloodSugarListByMonth(final long startTime, final long endTime) {
    // Same as the day query, but '%Y-%m' groups by UTC+8 calendar month, so a year range gives at
    // most twelve rows; each row's time comes from one reading in its month, not the month's
    // start.
    final String _sql = "SELECT strftime('%Y-%m', datetime(time/1000, 'unixepoch','+8 hours')) as date, mac, time, avg(bloodSugar) as bloodSugar, isUpload from bloodSugar where time >= ? and time <= ? group by date order by time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // As in the day query, index 0 is the unmapped date text.
      final int _cursorIndexOfMac = 1;
      final int _cursorIndexOfTime = 2;
      final int _cursorIndexOfBloodSugar = 3;
      final int _cursorIndexOfIsUpload = 4;
      final List<BloodSugarEntity> _result = new ArrayList<BloodSugarEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BloodSugarEntity _item;
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final float _tmpBloodSugar;
        _tmpBloodSugar = _cursor.getFloat(_cursorIndexOfBloodSugar);
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUpload);
        _tmpIsUpload = _tmp != 0;
        _item = new BloodSugarEntity(_tmpMac,_tmpTime,_tmpBloodSugar,_tmpIsUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps to a primitive or String, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
