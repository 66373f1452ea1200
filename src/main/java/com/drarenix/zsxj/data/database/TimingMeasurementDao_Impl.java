/*
 * Stores and reads timed health readings in the timingMeasurement table through Room. The
 * constructor builds an insert adapter and an update adapter that bind an entity's twelve fields
 * in one fixed column order, and insert and update run them inside a transaction. Readers return
 * the newest row, a LiveData list of rows whose isUpload is 0, the rows in a time range, and day
 * or month groups that sum steps and average most other readings. Each reader maps cursor columns
 * into TimingMeasurementEntity's twelve-argument constructor, then closes the cursor and returns
 * the pooled query once the rows are read.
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

import com.drarenix.zsxj.entity.database.TimingMeasurementEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for timingMeasurement: every blocking method checks the calling context, runs one SQL
 * statement or one adapter call, and frees its cursor and statement in finally so a thrown
 * exception does not leak them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimingMeasurementDao_Impl implements TimingMeasurementDao {
  // The database that every method, both adapters and the LiveData invalidation tracker run
  // against.
  private final RoomDatabase __db;

  // Writes one entity with INSERT OR IGNORE, reusing one compiled statement across calls.
  private final EntityInsertionAdapter<TimingMeasurementEntity> __insertionAdapterOfTimingMeasurementEntity;

  // Runs an UPDATE per entity; its bind also fills the WHERE time parameter that picks the row.
  private final EntityDeletionOrUpdateAdapter<TimingMeasurementEntity> __updateAdapterOfTimingMeasurementEntity;

  public TimingMeasurementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimingMeasurementEntity = new EntityInsertionAdapter<TimingMeasurementEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that breaks a uniqueness or key constraint is skipped without an
        // error, so an existing row with the same key keeps its old values and the call still
        // succeeds.
        return "INSERT OR IGNORE INTO `timingMeasurement` (`mac`,`time`,`step`,`kcal`,`heartRate`,`bloodOxygen`,`systolicPressure`,`diastolicPressure`,`fatigue`,`immunity`,`temperature`,`isUpload`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameters 1 to 12 must follow the column order in createQuery; reordering one without the
      // other writes values into the wrong columns.
      @Override
      public void bind(SupportSQLiteStatement stmt, TimingMeasurementEntity value) {
        // mac is the only object-typed field here, so it is the only one that needs an explicit
        // SQL NULL; bindString is not given a null.
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
        stmt.bindLong(2, value.getTime());
        stmt.bindLong(3, value.getStep());
        stmt.bindLong(4, value.getKcal());
        stmt.bindLong(5, value.getHeartRate());
        stmt.bindLong(6, value.getBloodOxygen());
        stmt.bindLong(7, value.getSystolicPressure());
        stmt.bindLong(8, value.getDiastolicPressure());
        stmt.bindLong(9, value.getFatigue());
        stmt.bindLong(10, value.getImmunity());
        // The temperature getter's value is widened to double for binding, and the readers below
        // read it back with getFloat.
        stmt.bindDouble(11, value.getTemperature());
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers treat any
        // nonzero value as true.
        final int _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(12, _tmp);
      }
    };
    this.__updateAdapterOfTimingMeasurementEntity = new EntityDeletionOrUpdateAdapter<TimingMeasurementEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by time alone. OR ABORT makes a constraint conflict throw, and because
        // update runs in a transaction that is then never marked successful, the updates already
        // made for earlier list entries are rolled back.
        return "UPDATE OR ABORT `timingMeasurement` SET `mac` = ?,`time` = ?,`step` = ?,`kcal` = ?,`heartRate` = ?,`bloodOxygen` = ?,`systolicPressure` = ?,`diastolicPressure` = ?,`fatigue` = ?,`immunity` = ?,`temperature` = ?,`isUpload` = ? WHERE `time` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimingMeasurementEntity value) {
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
        stmt.bindLong(2, value.getTime());
        stmt.bindLong(3, value.getStep());
        stmt.bindLong(4, value.getKcal());
        stmt.bindLong(5, value.getHeartRate());
        stmt.bindLong(6, value.getBloodOxygen());
        stmt.bindLong(7, value.getSystolicPressure());
        stmt.bindLong(8, value.getDiastolicPressure());
        stmt.bindLong(9, value.getFatigue());
        stmt.bindLong(10, value.getImmunity());
        stmt.bindDouble(11, value.getTemperature());
        final int _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        // Parameter 13 fills WHERE time = ?. Because it is the same value as parameter 2, this
        // update never changes a row's time. An entity whose time matches no row changes nothing
        // and raises no error.
        stmt.bindLong(13, value.getTime());
      }
    };
  }

  @Override
  public void insert(TimingMeasurementEntity entity) {
    // Room throws here if a suspending (coroutine) transaction is active, so this blocking call
    // does not run inside one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimingMeasurementEntity.insert(entity);
      // Marked successful only after the insert returns. If the insert throws, endTransaction in
      // finally ends the transaction without success and rolls it back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<TimingMeasurementEntity> entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update statement once per list element inside this one
      // transaction, so the whole list commits together or not at all. An empty list commits
      // without changing anything.
      __updateAdapterOfTimingMeasurementEntity.handleMultiple(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public TimingMeasurementEntity getTimingMeasurementEntity() {
    // Sorting by time descending with LIMIT 1 picks the latest reading. If several rows share the
    // newest time, the query does not fix which of them comes back.
    final String _sql = "SELECT `timingMeasurement`.`mac` AS `mac`, `timingMeasurement`.`time` AS `time`, `timingMeasurement`.`step` AS `step`, `timingMeasurement`.`kcal` AS `kcal`, `timingMeasurement`.`heartRate` AS `heartRate`, `timingMeasurement`.`bloodOxygen` AS `bloodOxygen`, `timingMeasurement`.`systolicPressure` AS `systolicPressure`, `timingMeasurement`.`diastolicPressure` AS `diastolicPressure`, `timingMeasurement`.`fatigue` AS `fatigue`, `timingMeasurement`.`immunity` AS `immunity`, `timingMeasurement`.`temperature` AS `temperature`, `timingMeasurement`.`isUpload` AS `isUpload` from timingMeasurement order by time desc LIMIT 1";
    // Takes a pooled statement with zero bind arguments; it must be released, which the finally
    // block does after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false and null arguments mean no cursor copy is requested and no cancellation signal is
    // used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are constants because the SELECT lists the columns explicitly in this order. Any
      // change to the column list must change these numbers with it.
      final int _cursorIndexOfMac = 0;
      final int _cursorIndexOfTime = 1;
      final int _cursorIndexOfStep = 2;
      final int _cursorIndexOfKcal = 3;
      final int _cursorIndexOfHeartRate = 4;
      final int _cursorIndexOfBloodOxygen = 5;
      final int _cursorIndexOfSystolicPressure = 6;
      final int _cursorIndexOfDiastolicPressure = 7;
      final int _cursorIndexOfFatigue = 8;
      final int _cursorIndexOfImmunity = 9;
      final int _cursorIndexOfTemperature = 10;
      final int _cursorIndexOfIsUpload = 11;
      final TimingMeasurementEntity _result;
      // On an empty table moveToFirst returns false and the method returns null, so callers must
      // handle a null result.
      if(_cursor.moveToFirst()) {
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        final int _tmpKcal;
        _tmpKcal = _cursor.getInt(_cursorIndexOfKcal);
        final int _tmpHeartRate;
        _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        final int _tmpBloodOxygen;
        _tmpBloodOxygen = _cursor.getInt(_cursorIndexOfBloodOxygen);
        final int _tmpSystolicPressure;
        _tmpSystolicPressure = _cursor.getInt(_cursorIndexOfSystolicPressure);
        final int _tmpDiastolicPressure;
        _tmpDiastolicPressure = _cursor.getInt(_cursorIndexOfDiastolicPressure);
        final int _tmpFatigue;
        _tmpFatigue = _cursor.getInt(_cursorIndexOfFatigue);
        final int _tmpImmunity;
        _tmpImmunity = _cursor.getInt(_cursorIndexOfImmunity);
        final float _tmpTemperature;
        // Temperature comes back as a float, so a double bound on insert loses the precision that
        // a float cannot hold.
        _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUpload);
        _tmpIsUpload = _tmp != 0;
        _result = new TimingMeasurementEntity(_tmpMac,_tmpTime,_tmpStep,_tmpKcal,_tmpHeartRate,_tmpBloodOxygen,_tmpSystolicPressure,_tmpDiastolicPressure,_tmpFatigue,_tmpImmunity,_tmpTemperature,_tmpIsUpload);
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
  public LiveData<List<TimingMeasurementEntity>> getTimingMeasurementEntityNotUpload() {
    // Selects only rows whose flag is 0, which are rows inserted or updated with isUpload false.
    final String _sql = "SELECT `timingMeasurement`.`mac` AS `mac`, `timingMeasurement`.`time` AS `time`, `timingMeasurement`.`step` AS `step`, `timingMeasurement`.`kcal` AS `kcal`, `timingMeasurement`.`heartRate` AS `heartRate`, `timingMeasurement`.`bloodOxygen` AS `bloodOxygen`, `timingMeasurement`.`systolicPressure` AS `systolicPressure`, `timingMeasurement`.`diastolicPressure` AS `diastolicPressure`, `timingMeasurement`.`fatigue` AS `fatigue`, `timingMeasurement`.`immunity` AS `immunity`, `timingMeasurement`.`temperature` AS `temperature`, `timingMeasurement`.`isUpload` AS `isUpload` from timingMeasurement where isUpload == 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData observes the timingMeasurement table, so every committed write to it reruns
    // call() and emits a fresh list. The false argument means the query is not wrapped in a
    // transaction. The statement is shared by every rerun, so it is not released after each query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"timingMeasurement"}, false, new Callable<List<TimingMeasurementEntity>>() {
      @Override
      public List<TimingMeasurementEntity> call() throws Exception {
        // No assertNotSuspendingTransaction here, because call() runs on the executor that the
        // LiveData uses, not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMac = 0;
          final int _cursorIndexOfTime = 1;
          final int _cursorIndexOfStep = 2;
          final int _cursorIndexOfKcal = 3;
          final int _cursorIndexOfHeartRate = 4;
          final int _cursorIndexOfBloodOxygen = 5;
          final int _cursorIndexOfSystolicPressure = 6;
          final int _cursorIndexOfDiastolicPressure = 7;
          final int _cursorIndexOfFatigue = 8;
          final int _cursorIndexOfImmunity = 9;
          final int _cursorIndexOfTemperature = 10;
          final int _cursorIndexOfIsUpload = 11;
          // getCount presizes the list, so an empty result yields an empty list, never null.
          final List<TimingMeasurementEntity> _result = new ArrayList<TimingMeasurementEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TimingMeasurementEntity _item;
            final String _tmpMac;
            if (_cursor.isNull(_cursorIndexOfMac)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(_cursorIndexOfMac);
            }
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final int _tmpStep;
            _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            final int _tmpKcal;
            _tmpKcal = _cursor.getInt(_cursorIndexOfKcal);
            final int _tmpHeartRate;
            _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
            final int _tmpBloodOxygen;
            _tmpBloodOxygen = _cursor.getInt(_cursorIndexOfBloodOxygen);
            final int _tmpSystolicPressure;
            _tmpSystolicPressure = _cursor.getInt(_cursorIndexOfSystolicPressure);
            final int _tmpDiastolicPressure;
            _tmpDiastolicPressure = _cursor.getInt(_cursorIndexOfDiastolicPressure);
            final int _tmpFatigue;
            _tmpFatigue = _cursor.getInt(_cursorIndexOfFatigue);
            final int _tmpImmunity;
            _tmpImmunity = _cursor.getInt(_cursorIndexOfImmunity);
            final float _tmpTemperature;
            _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
            final boolean _tmpIsUpload;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsUpload);
            _tmpIsUpload = _tmp != 0;
            _item = new TimingMeasurementEntity(_tmpMac,_tmpTime,_tmpStep,_tmpKcal,_tmpHeartRate,_tmpBloodOxygen,_tmpSystolicPressure,_tmpDiastolicPressure,_tmpFatigue,_tmpImmunity,_tmpTemperature,_tmpIsUpload);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back to the pool only when this callable is garbage collected,
        // after the LiveData is no longer referenced.
        _statement.release();
      }
    });
  }

  @Override
  public List<TimingMeasurementEntity> getTimingMeasurementList(final long startTime,
      final long endTime) {
    // Both bounds are inclusive and the rows come back oldest first. When startTime is greater
    // than endTime, no row can match and an empty list is returned.
    final String _sql = "SELECT * from timingMeasurement  where time >= ? and time <= ? order by time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * leaves the column order to the table definition, so each index is looked up by
      // name. getColumnIndexOrThrow throws if a column is missing instead of returning -1.
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
      final int _cursorIndexOfHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "heartRate");
      final int _cursorIndexOfBloodOxygen = CursorUtil.getColumnIndexOrThrow(_cursor, "bloodOxygen");
      final int _cursorIndexOfSystolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "systolicPressure");
      final int _cursorIndexOfDiastolicPressure = CursorUtil.getColumnIndexOrThrow(_cursor, "diastolicPressure");
      final int _cursorIndexOfFatigue = CursorUtil.getColumnIndexOrThrow(_cursor, "fatigue");
      final int _cursorIndexOfImmunity = CursorUtil.getColumnIndexOrThrow(_cursor, "immunity");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
      final List<TimingMeasurementEntity> _result = new ArrayList<TimingMeasurementEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimingMeasurementEntity _item;
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        final int _tmpKcal;
        _tmpKcal = _cursor.getInt(_cursorIndexOfKcal);
        final int _tmpHeartRate;
        _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        final int _tmpBloodOxygen;
        _tmpBloodOxygen = _cursor.getInt(_cursorIndexOfBloodOxygen);
        final int _tmpSystolicPressure;
        _tmpSystolicPressure = _cursor.getInt(_cursorIndexOfSystolicPressure);
        final int _tmpDiastolicPressure;
        _tmpDiastolicPressure = _cursor.getInt(_cursorIndexOfDiastolicPressure);
        final int _tmpFatigue;
        _tmpFatigue = _cursor.getInt(_cursorIndexOfFatigue);
        final int _tmpImmunity;
        _tmpImmunity = _cursor.getInt(_cursorIndexOfImmunity);
        final float _tmpTemperature;
        _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUpload);
        _tmpIsUpload = _tmp != 0;
        _item = new TimingMeasurementEntity(_tmpMac,_tmpTime,_tmpStep,_tmpKcal,_tmpHeartRate,_tmpBloodOxygen,_tmpSystolicPressure,_tmpDiastolicPressure,_tmpFatigue,_tmpImmunity,_tmpTemperature,_tmpIsUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TimingMeasurementEntity> getTimingMeasurementListByDay(final long startTime,
      final long endTime) {
    // Groups the rows by calendar day. time/1000 is integer division to whole seconds, and the '+8
    // hours' shift moves each day boundary to 16:00 UTC. For example, a reading at 17:00 UTC gets
    // the next day's date because 17 + 8 rolls past midnight. Steps are summed and the listed
    // health readings are averaged. mac, time, kcal and isUpload are not aggregated, so SQLite
    // fills each of them from one row of the group.
    final String _sql = "SELECT strftime('%Y-%m-%d', datetime(time/1000, 'unixepoch','+8 hours')) as date, mac, time, avg(systolicPressure) as systolicPressure, avg(diastolicPressure) as diastolicPressure, sum(step) as step, kcal, avg(heartRate) as heartRate, avg(bloodOxygen) as bloodOxygen, avg(fatigue) as fatigue, avg(immunity) as immunity, avg(temperature) as temperature, isUpload from timingMeasurement where time >= ? and time <= ? group by date order by time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column 0 is the date string used only for grouping. The entity has no field for it, so the
      // indices start at 1 and follow the SELECT order, with the two pressure averages before
      // step.
      final int _cursorIndexOfMac = 1;
      final int _cursorIndexOfTime = 2;
      final int _cursorIndexOfSystolicPressure = 3;
      final int _cursorIndexOfDiastolicPressure = 4;
      final int _cursorIndexOfStep = 5;
      final int _cursorIndexOfKcal = 6;
      final int _cursorIndexOfHeartRate = 7;
      final int _cursorIndexOfBloodOxygen = 8;
      final int _cursorIndexOfFatigue = 9;
      final int _cursorIndexOfImmunity = 10;
      final int _cursorIndexOfTemperature = 11;
      final int _cursorIndexOfIsUpload = 12;
      final List<TimingMeasurementEntity> _result = new ArrayList<TimingMeasurementEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimingMeasurementEntity _item;
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final long _tmpTime;
        // This is the time from one row of the day's group. It is the value that order by time asc
        // sorts on, and it stays within the day's range.
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpStep;
        // Step holds the day's sum. For example, rows of 300 and 500 steps on the same day give
        // 800.
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        final int _tmpKcal;
        _tmpKcal = _cursor.getInt(_cursorIndexOfKcal);
        final int _tmpHeartRate;
        // avg() yields a floating value and getInt keeps only the whole part, so heart rates of 70
        // and 75 give 72.5 and are read as 72. The other averaged int fields are read the same
        // way.
        _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        final int _tmpBloodOxygen;
        _tmpBloodOxygen = _cursor.getInt(_cursorIndexOfBloodOxygen);
        final int _tmpSystolicPressure;
        _tmpSystolicPressure = _cursor.getInt(_cursorIndexOfSystolicPressure);
        final int _tmpDiastolicPressure;
        _tmpDiastolicPressure = _cursor.getInt(_cursorIndexOfDiastolicPressure);
        final int _tmpFatigue;
        _tmpFatigue = _cursor.getInt(_cursorIndexOfFatigue);
        final int _tmpImmunity;
        _tmpImmunity = _cursor.getInt(_cursorIndexOfImmunity);
        final float _tmpTemperature;
        // Temperature is the only averaged value read with getFloat, so its fractional average is
        // kept.
        _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUpload);
        _tmpIsUpload = _tmp != 0;
        _item = new TimingMeasurementEntity(_tmpMac,_tmpTime,_tmpStep,_tmpKcal,_tmpHeartRate,_tmpBloodOxygen,_tmpSystolicPressure,_tmpDiastolicPressure,_tmpFatigue,_tmpImmunity,_tmpTemperature,_tmpIsUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TimingMeasurementEntity> getTimingMeasurementListByMonth(final long startTime,
      final long endTime) {
    // Same as the day query, but the '%Y-%m' format puts every reading in one month into one
    // group, so step is the month's total and the other readings are monthly averages.
    final String _sql = "SELECT strftime('%Y-%m', datetime(time/1000, 'unixepoch','+8 hours')) as date, mac, time, avg(systolicPressure) as systolicPressure, avg(diastolicPressure) as diastolicPressure, sum(step) as step, kcal, avg(heartRate) as heartRate, avg(bloodOxygen) as bloodOxygen, avg(fatigue) as fatigue, avg(immunity) as immunity, avg(temperature) as temperature, isUpload from timingMeasurement where time >= ? and time <= ? group by date order by time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Index 0 is the month string and is skipped. The remaining positions match the day query
      // exactly, so both methods map rows into the entity the same way.
      final int _cursorIndexOfMac = 1;
      final int _cursorIndexOfTime = 2;
      final int _cursorIndexOfSystolicPressure = 3;
      final int _cursorIndexOfDiastolicPressure = 4;
      final int _cursorIndexOfStep = 5;
      final int _cursorIndexOfKcal = 6;
      final int _cursorIndexOfHeartRate = 7;
      final int _cursorIndexOfBloodOxygen = 8;
      final int _cursorIndexOfFatigue = 9;
      final int _cursorIndexOfImmunity = 10;
      final int _cursorIndexOfTemperature = 11;
      final int _cursorIndexOfIsUpload = 12;
      final List<TimingMeasurementEntity> _result = new ArrayList<TimingMeasurementEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimingMeasurementEntity _item;
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        final int _tmpKcal;
        _tmpKcal = _cursor.getInt(_cursorIndexOfKcal);
        final int _tmpHeartRate;
        _tmpHeartRate = _cursor.getInt(_cursorIndexOfHeartRate);
        final int _tmpBloodOxygen;
        _tmpBloodOxygen = _cursor.getInt(_cursorIndexOfBloodOxygen);
        final int _tmpSystolicPressure;
        _tmpSystolicPressure = _cursor.getInt(_cursorIndexOfSystolicPressure);
        final int _tmpDiastolicPressure;
        _tmpDiastolicPressure = _cursor.getInt(_cursorIndexOfDiastolicPressure);
        final int _tmpFatigue;
        _tmpFatigue = _cursor.getInt(_cursorIndexOfFatigue);
        final int _tmpImmunity;
        _tmpImmunity = _cursor.getInt(_cursorIndexOfImmunity);
        final float _tmpTemperature;
        _tmpTemperature = _cursor.getFloat(_cursorIndexOfTemperature);
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUpload);
        _tmpIsUpload = _tmp != 0;
        _item = new TimingMeasurementEntity(_tmpMac,_tmpTime,_tmpStep,_tmpKcal,_tmpHeartRate,_tmpBloodOxygen,_tmpSystolicPressure,_tmpDiastolicPressure,_tmpFatigue,_tmpImmunity,_tmpTemperature,_tmpIsUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the entity's columns map directly to SQLite types, with the
  // boolean stored as an integer, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
