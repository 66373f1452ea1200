/*
 * Keeps the latest activity and sleep figures of each band in `currentData` and reads them back as
 * CurrentDataEntity objects. Writes go through a single insertion adapter built in the
 * constructor, so a new insert for a mac replaces that band's old row inside its own transaction.
 * Each read takes a pooled statement, runs it on the database, copies the first row's columns into
 * a new entity, and returns the cursor and statement in a finally block, so neither is left open
 * when mapping throws.
 */
package com.drarenix.zsxj.data.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarenix.zsxj.entity.database.CurrentDataEntity;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the `currentData` table, one row per band keyed by `mac`. Every method runs on the
 * calling thread and first asserts that it is not inside a suspending transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CurrentDataDao_Impl implements CurrentDataDao {
  // The database used by the insertion adapter, by the transaction calls in insert and by both
  // queries, which pass it to DBUtil.query.
  private final RoomDatabase __db;

  // Created once and reused for every insert; it takes its SQL from createQuery and fills the
  // placeholders through bind for each entity.
  private final EntityInsertionAdapter<CurrentDataEntity> __insertionAdapterOfCurrentDataEntity;

  public CurrentDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE swaps the stored row of the same mac for the new one, so each band keeps only
    // its latest figures.
    this.__insertionAdapterOfCurrentDataEntity = new EntityInsertionAdapter<CurrentDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `currentData` (`mac`,`step`,`kcal`,`shallowSleep`,`deepSleep`,`sleepTime`,`soberCount`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrentDataEntity value) {
        // A null mac is written as SQL NULL instead of being passed to bindString.
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
        // Positions 2 to 7 follow the column list in createQuery. The reads below take step and
        // kcal back as int and the sleep and sober values as long.
        stmt.bindLong(2, value.getStep());
        stmt.bindLong(3, value.getKcal());
        stmt.bindLong(4, value.getShallowSleep());
        stmt.bindLong(5, value.getDeepSleep());
        stmt.bindLong(6, value.getSleepTime());
        stmt.bindLong(7, value.getSoberCount());
      }
    };
  }

  @Override
  public void insert(CurrentDataEntity entity) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only when the insert returns normally, so endTransaction
    // in finally commits a good write and rolls back one that threw.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCurrentDataEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the row of the given mac, or null when there is none.
  @Override
  public CurrentDataEntity getCurrentDataByMac(final String mac) {
    final String _sql = "SELECT * from currentData where mac = ? LIMIT 1";
    // The statement comes from Room's pool with one argument slot and goes back to the pool in the
    // finally block, so it is not kept after the method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // SQLite never treats NULL = NULL as true, so a null mac matches no row and the method returns
    // null.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups go by column name because the query uses SELECT *. A column renamed in the
      // table makes the lookup throw here, before any row is read.
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, "kcal");
      final int _cursorIndexOfShallowSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "shallowSleep");
      final int _cursorIndexOfDeepSleep = CursorUtil.getColumnIndexOrThrow(_cursor, "deepSleep");
      final int _cursorIndexOfSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTime");
      final int _cursorIndexOfSoberCount = CursorUtil.getColumnIndexOrThrow(_cursor, "soberCount");
      final CurrentDataEntity _result;
      // A false moveToFirst means no row for this mac; LIMIT 1 caps the cursor at one row.
      if(_cursor.moveToFirst()) {
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        final int _tmpKcal;
        _tmpKcal = _cursor.getInt(_cursorIndexOfKcal);
        final long _tmpShallowSleep;
        _tmpShallowSleep = _cursor.getLong(_cursorIndexOfShallowSleep);
        final long _tmpDeepSleep;
        _tmpDeepSleep = _cursor.getLong(_cursorIndexOfDeepSleep);
        final long _tmpSleepTime;
        _tmpSleepTime = _cursor.getLong(_cursorIndexOfSleepTime);
        final long _tmpSoberCount;
        _tmpSoberCount = _cursor.getLong(_cursorIndexOfSoberCount);
        // Constructor order is mac, step, kcal, shallowSleep, deepSleep, sleepTime, soberCount,
        // the same as the insert's column list.
        _result = new CurrentDataEntity(_tmpMac,_tmpStep,_tmpKcal,_tmpShallowSleep,_tmpDeepSleep,_tmpSleepTime,_tmpSoberCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // With no ORDER BY, which row comes back is not defined; null when the table is empty.
  @Override
  public CurrentDataEntity getCurrentDataByFirst() {
    // Listing the columns fixes their order, so the row below is read at positions 0 to 6 with no
    // name lookups.
    final String _sql = "SELECT `currentData`.`mac` AS `mac`, `currentData`.`step` AS `step`, `currentData`.`kcal` AS `kcal`, `currentData`.`shallowSleep` AS `shallowSleep`, `currentData`.`deepSleep` AS `deepSleep`, `currentData`.`sleepTime` AS `sleepTime`, `currentData`.`soberCount` AS `soberCount` from currentData LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final CurrentDataEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpMac;
        // Index 0 holds mac, the only nullable text column in this read.
        if (_cursor.isNull(0)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(0);
        }
        final int _tmpStep;
        _tmpStep = _cursor.getInt(1);
        final int _tmpKcal;
        _tmpKcal = _cursor.getInt(2);
        final long _tmpShallowSleep;
        _tmpShallowSleep = _cursor.getLong(3);
        final long _tmpDeepSleep;
        _tmpDeepSleep = _cursor.getLong(4);
        final long _tmpSleepTime;
        _tmpSleepTime = _cursor.getLong(5);
        final long _tmpSoberCount;
        _tmpSoberCount = _cursor.getLong(6);
        _result = new CurrentDataEntity(_tmpMac,_tmpStep,_tmpKcal,_tmpShallowSleep,_tmpDeepSleep,_tmpSleepTime,_tmpSoberCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no type converter classes are needed to read or write this
  // table.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
