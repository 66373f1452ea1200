/*
 * Stores and reads temperature readings in the measureTemperature table through Room, mapping each
 * row to a MeasureTemperatureEntity of mac, time, temperature and an upload flag. Each write runs
 * its prepared adapter statement inside its own transaction, so a statement that throws rolls back
 * everything that call wrote. Reads return the newest row, the row for one exact time, the rows in
 * an inclusive time range, or averages per day or per month. The rows not yet uploaded are exposed
 * as LiveData that is queried again whenever the table changes.
 */
package com.drarenix.zsxj.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarenix.zsxj.entity.database.MeasureTemperatureEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MeasureTemperatureDao_Impl implements MeasureTemperatureDao {
  // The adapters below and every query in this class run against this database.
  private final RoomDatabase __db;

  // Holds the INSERT OR IGNORE statement. A row whose key conflicts with an existing row is
  // skipped without an error, so insert never overwrites a stored reading.
  private final EntityInsertionAdapter<MeasureTemperatureEntity> __insertionAdapterOfMeasureTemperatureEntity;

  // Rewrites rows matched by time, which the WHERE clause of its query uses as the row key.
  private final EntityDeletionOrUpdateAdapter<MeasureTemperatureEntity> __updateAdapterOfMeasureTemperatureEntity;

  public MeasureTemperatureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMeasureTemperatureEntity = new EntityInsertionAdapter<MeasureTemperatureEntity>(__db) {
      @Override
      public String createQuery() {
        // bind fills these four placeholders in the same order as the column list. If one order
        // changes without the other, values land in the wrong columns.
        return "INSERT OR IGNORE INTO `measureTemperature` (`mac`,`time`,`temperature`,`isUpload`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasureTemperatureEntity value) {
        // bindString is only given a non-null mac, and a null mac is stored as SQL NULL.
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
        stmt.bindLong(2, value.getTime());
        // The float temperature is widened to double for binding. Reads use getFloat, so the value
        // comes back at float precision.
        stmt.bindDouble(3, value.getTemperature());
        final int _tmp;
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    this.__updateAdapterOfMeasureTemperatureEntity = new EntityDeletionOrUpdateAdapter<MeasureTemperatureEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure throw and cancel the statement. That exception also
        // stops the surrounding transaction from committing.
        return "UPDATE OR ABORT `measureTemperature` SET `mac` = ?,`time` = ?,`temperature` = ?,`isUpload` = ? WHERE `time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeasureTemperatureEntity value) {
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
        stmt.bindLong(2, value.getTime());
        stmt.bindDouble(3, value.getTemperature());
        final int _tmp;
        _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        // Placeholder 5 is the WHERE time and gets the same value as placeholder 2, so an update
        // never moves a reading to another time. An entity with no row at that time updates
        // nothing.
        stmt.bindLong(5, value.getTime());
      }
    };
  }

  @Override
  public void insert(MeasureTemperatureEntity entity) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeasureTemperatureEntity.insert(entity);
      // This line is reached only if the insert did not throw. Without it, endTransaction in the
      // finally block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(MeasureTemperatureEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for one entity. Its affected-row count is discarded, so a missing
      // row goes unreported.
      __updateAdapterOfMeasureTemperatureEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<MeasureTemperatureEntity> measureTemperatureEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the list is updated inside one transaction. If any update aborts,
      // setTransactionSuccessful is skipped and the earlier updates from the same list are rolled
      // back too. An empty list changes nothing.
      __updateAdapterOfMeasureTemperatureEntity.handleMultiple(measureTemperatureEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MeasureTemperatureEntity getMeasureTemperatureEntity() {
    // Sorting by time descending with LIMIT 1 picks the newest reading. The explicit aliases fix
    // the columns at positions 0 to 3, so the cursor is read by index without looking up names.
    final String _sql = "SELECT `measureTemperature`.`mac` AS `mac`, `measureTemperature`.`time` AS `time`, `measureTemperature`.`temperature` AS `temperature`, `measureTemperature`.`isUpload` AS `isUpload` from measureTemperature order by time desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final MeasureTemperatureEntity _result;
      // On an empty table moveToFirst returns false, so the method returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpMac;
        if (_cursor.isNull(0)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(0);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(1);
        final float _tmpTemperature;
        _tmpTemperature = _cursor.getFloat(2);
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = _cursor.getInt(3);
        // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
        _tmpIsUpload = _tmp != 0;
        _result = new MeasureTemperatureEntity(_tmpMac,_tmpTime,_tmpTemperature,_tmpIsUpload);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping throws. The
      // statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MeasureTemperatureEntity getMeasureTemperatureEntityByTime(long time) {
    // SELECT * gives no fixed column order, so the indices are looked up by name below.
    // getColumnIndexOrThrow throws if one of these columns is absent.
    final String _sql = "SELECT * from measureTemperature where time = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, time);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
      final MeasureTemperatureEntity _result;
      // Only the first matching row is mapped and any further matches are ignored. When nothing
      // matches, the method returns null.
      if(_cursor.moveToFirst()) {
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final float _tmpTemperature;
        _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUpload);
        _tmpIsUpload = _tmp != 0;
        _result = new MeasureTemperatureEntity(_tmpMac,_tmpTime,_tmpTemperature,_tmpIsUpload);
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
  public LiveData<List<MeasureTemperatureEntity>> getMeasureTemperatureEntityNotUpload() {
    // isUpload == 0 selects the readings whose flag was stored as false.
    final String _sql = "SELECT `measureTemperature`.`mac` AS `mac`, `measureTemperature`.`time` AS `time`, `measureTemperature`.`temperature` AS `temperature`, `measureTemperature`.`isUpload` AS `isUpload` from measureTemperature where isUpload == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs again whenever Room reports a change to measureTemperature, for example
    // after an update marks rows uploaded. Observers then receive a fresh list. The false argument
    // means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"measureTemperature"}, false, new Callable<List<MeasureTemperatureEntity>>() {
      @Override
      public List<MeasureTemperatureEntity> call() throws Exception {
        // Each run opens and closes its own cursor but reuses the same statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MeasureTemperatureEntity> _result = new ArrayList<MeasureTemperatureEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MeasureTemperatureEntity _item;
            final String _tmpMac;
            if (_cursor.isNull(0)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(0);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(1);
            final float _tmpTemperature;
            _tmpTemperature = _cursor.getFloat(2);
            final boolean _tmpIsUpload;
            final int _tmp;
            _tmp = _cursor.getInt(3);
            _tmpIsUpload = _tmp != 0;
            _item = new MeasureTemperatureEntity(_tmpMac,_tmpTime,_tmpTemperature,_tmpIsUpload);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is garbage collected, because every new
        // run of the query reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public List<MeasureTemperatureEntity> getMeasureTemperatureList(long start, long end) {
    // Both bounds are inclusive and rows come back in ascending time order. When start is greater
    // than end, nothing matches and the result is an empty list.
    final String _sql = "SELECT * from measureTemperature where time >= ? and time <= ? order by time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
      // The list is sized from the row count. An empty result gives an empty list, never null.
      final List<MeasureTemperatureEntity> _result = new ArrayList<MeasureTemperatureEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MeasureTemperatureEntity _item;
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final float _tmpTemperature;
        _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUpload);
        _tmpIsUpload = _tmp != 0;
        _item = new MeasureTemperatureEntity(_tmpMac,_tmpTime,_tmpTemperature,_tmpIsUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MeasureTemperatureEntity> getMeasureTemperatureListByDay(long start, long end) {
    // Groups readings by calendar day. time is divided by 1000 with integer division (1999 becomes
    // 1), read as Unix seconds, shifted forward eight hours, and formatted as year-month-day.
    // temperature is the average over the group. mac, time and isUpload are bare columns, which
    // SQLite takes from one row of each group, and the ORDER BY uses that row's time.
    final String _sql = "SELECT strftime('%Y-%m-%d', datetime(time/1000, 'unixepoch','+8 hours')) as date, mac, time, avg(temperature) as temperature, isUpload from measureTemperature where time >= ? and time <= ? group by date order by time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Example: readings of 36.5 and 37.1 on the same shifted day produce a single entity with
      // temperature 36.8.
      final List<MeasureTemperatureEntity> _result = new ArrayList<MeasureTemperatureEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MeasureTemperatureEntity _item;
        final String _tmpMac;
        // Column 0 holds the date string, which is not mapped. mac therefore sits at index 1 and
        // every other field is shifted by one.
        if (_cursor.isNull(1)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(1);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(2);
        final float _tmpTemperature;
        _tmpTemperature = _cursor.getFloat(3);
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = _cursor.getInt(4);
        _tmpIsUpload = _tmp != 0;
        _item = new MeasureTemperatureEntity(_tmpMac,_tmpTime,_tmpTemperature,_tmpIsUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MeasureTemperatureEntity> getMeasureTemperatureListByMonth(long start, long end) {
    // Uses the same shift and averaging as the per-day query but groups by year-month, so each
    // month yields one entity.
    final String _sql = "SELECT strftime('%Y-%m', datetime(time/1000, 'unixepoch','+8 hours')) as date, mac, time, avg(temperature) as temperature, isUpload from measureTemperature where time >= ? and time <= ? group by date order by time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<MeasureTemperatureEntity> _result = new ArrayList<MeasureTemperatureEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MeasureTemperatureEntity _item;
        final String _tmpMac;
        // As in the per-day mapping, index 0 holds the unused month string and is skipped.
        if (_cursor.isNull(1)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(1);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(2);
        final float _tmpTemperature;
        _tmpTemperature = _cursor.getFloat(3);
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = _cursor.getInt(4);
        _tmpIsUpload = _tmp != 0;
        _item = new MeasureTemperatureEntity(_tmpMac,_tmpTime,_tmpTemperature,_tmpIsUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to a long, float, boolean or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
