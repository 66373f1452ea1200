/*
 * Records SleepEntity rows in the sleep table and reads them back. Reads return either the newest
 * row by time or all rows in an inclusive time range, in ascending order. Inserts run inside their
 * own transaction, which rolls back if the insert throws. The upload flag is stored as 1 or 0 and
 * read back with any nonzero value meaning true.
 */
package com.drarenix.zsxj.data.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarenix.zsxj.entity.database.SleepEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SleepDao_Impl implements SleepDao {
  private final RoomDatabase __db;

  // Holds an INSERT OR REPLACE statement, so a row whose key conflicts with a stored one
  // overwrites it rather than being skipped.
  private final EntityInsertionAdapter<SleepEntity> __insertionAdapterOfSleepEntity;

  public SleepDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSleepEntity = new EntityInsertionAdapter<SleepEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `sleep` (`mac`,`time`,`sleepId`,`sleepTime`,`isUpload`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SleepEntity value) {
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
        // time is bound and read as a long. sleepId and sleepTime are bound as longs but read back
        // with getInt.
        stmt.bindLong(2, value.getTime());
        stmt.bindLong(3, value.getSleepId());
        stmt.bindLong(4, value.getSleepTime());
        final int _tmp;
        _tmp = value.isUpload() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
  }

  @Override
  public void insert(SleepEntity sleepEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSleepEntity.insert(sleepEntity);
      // This line is skipped if the insert throws, and endTransaction then rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SleepEntity getSleepEntity() {
    // Sorting by time descending with LIMIT 1 returns the newest record. The aliases fix the
    // column positions at 0 to 4.
    final String _sql = "SELECT `sleep`.`mac` AS `mac`, `sleep`.`time` AS `time`, `sleep`.`sleepId` AS `sleepId`, `sleep`.`sleepTime` AS `sleepTime`, `sleep`.`isUpload` AS `isUpload` from sleep order by time desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final SleepEntity _result;
      // An empty table returns null rather than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpMac;
        if (_cursor.isNull(0)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(0);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(1);
        final int _tmpSleepId;
        _tmpSleepId = _cursor.getInt(2);
        final int _tmpSleepTime;
        _tmpSleepTime = _cursor.getInt(3);
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = _cursor.getInt(4);
        _tmpIsUpload = _tmp != 0;
        _result = new SleepEntity(_tmpMac,_tmpTime,_tmpSleepId,_tmpSleepTime,_tmpIsUpload);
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
  public List<SleepEntity> getSleepList(long start, long end) {
    // Both bounds are inclusive. When start is greater than end, the result is an empty list.
    final String _sql = "SELECT * from sleep where time >= ? and time <= ? order by time asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name because SELECT * fixes no column order. A missing column
      // throws here.
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfSleepId = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepId");
      final int _cursorIndexOfSleepTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sleepTime");
      final int _cursorIndexOfIsUpload = CursorUtil.getColumnIndexOrThrow(_cursor, "isUpload");
      final List<SleepEntity> _result = new ArrayList<SleepEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SleepEntity _item;
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        final int _tmpSleepId;
        _tmpSleepId = _cursor.getInt(_cursorIndexOfSleepId);
        final int _tmpSleepTime;
        _tmpSleepTime = _cursor.getInt(_cursorIndexOfSleepTime);
        final boolean _tmpIsUpload;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUpload);
        _tmpIsUpload = _tmp != 0;
        _item = new SleepEntity(_tmpMac,_tmpTime,_tmpSleepId,_tmpSleepTime,_tmpIsUpload);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after each call because, unlike a LiveData query, it is used
      // only once.
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to a long, int, boolean or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
