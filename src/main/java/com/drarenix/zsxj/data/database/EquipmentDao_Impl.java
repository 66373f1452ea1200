/*
 * Stores the bands the user has bound in `equipment` and offers insert, update, delete and two
 * reads. Three adapters are built once in the constructor and match rows by mac: insertion
 * replaces a row with the same mac, deletion removes it, and update rewrites all four columns of
 * the row with that mac. Every write gets its own transaction, so a failed statement leaves
 * nothing committed. getEquipmentByMac reads a single row on the calling thread. getEquipmentList
 * instead returns LiveData whose query Room reruns after each change to the table.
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

import com.drarenix.zsxj.entity.database.EquipmentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the `equipment` table of bound bands. Update and delete match rows by mac. Every
 * method except the LiveData one blocks the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EquipmentDao_Impl implements EquipmentDao {
  // Shared by all three adapters, the transactions and both queries.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EquipmentEntity> __insertionAdapterOfEquipmentEntity;

  // Built once; each delete call reuses it to bind the entity's mac and run the DELETE.
  private final EntityDeletionOrUpdateAdapter<EquipmentEntity> __deletionAdapterOfEquipmentEntity;

  // Built once; each update call reuses it to bind all columns plus the mac used to pick the row.
  private final EntityDeletionOrUpdateAdapter<EquipmentEntity> __updateAdapterOfEquipmentEntity;

  public EquipmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEquipmentEntity = new EntityInsertionAdapter<EquipmentEntity>(__db) {
      @Override
      public String createQuery() {
        // Binding the same mac again replaces the stored row, name, power and bind time included.
        return "INSERT OR REPLACE INTO `equipment` (`mac`,`name`,`power`,`bindTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EquipmentEntity value) {
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
        // Name can be null and is then stored as SQL NULL; getEquipmentByMac reads it back as
        // null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Power is bound as a long and read back with getInt.
        stmt.bindLong(3, value.getPower());
        stmt.bindLong(4, value.getBindTime());
      }
    };
    this.__deletionAdapterOfEquipmentEntity = new EntityDeletionOrUpdateAdapter<EquipmentEntity>(__db) {
      @Override
      public String createQuery() {
        // Only the mac of the passed entity matters; its name, power and bind time are ignored. A
        // mac that matches no row deletes nothing and raises no error.
        return "DELETE FROM `equipment` WHERE `mac` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EquipmentEntity value) {
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
      }
    };
    this.__updateAdapterOfEquipmentEntity = new EntityDeletionOrUpdateAdapter<EquipmentEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw and undo this statement. A mac that matches
        // no row changes nothing and does not throw.
        return "UPDATE OR ABORT `equipment` SET `mac` = ?,`name` = ?,`power` = ?,`bindTime` = ? WHERE `mac` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EquipmentEntity value) {
        if (value.getMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMac());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getPower());
        stmt.bindLong(4, value.getBindTime());
        // The WHERE mac repeats the SET mac, so an update never moves a row to another band.
        if (value.getMac() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMac());
        }
      }
    };
  }

  @Override
  public void insert(EquipmentEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEquipmentEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(EquipmentEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity and runs the DELETE. It returns the number of rows removed, which
      // this method ignores.
      __deletionAdapterOfEquipmentEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(EquipmentEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE inside the transaction opened above. The count of changed rows it
      // returns is ignored, so a caller cannot tell whether any row matched.
      __updateAdapterOfEquipmentEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the band with the given mac, or null when it is not bound.
  @Override
  public EquipmentEntity getEquipmentByMac(final String mac) {
    final String _sql = "SELECT * from equipment where mac = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mac is bound as NULL, which never equals any stored mac, so the method returns null.
    if (mac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mac);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looked up by name because SELECT * does not fix the column order; a missing column throws
      // before any row is read.
      final int _cursorIndexOfMac = CursorUtil.getColumnIndexOrThrow(_cursor, "mac");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPower = CursorUtil.getColumnIndexOrThrow(_cursor, "power");
      final int _cursorIndexOfBindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bindTime");
      final EquipmentEntity _result;
      if(_cursor.moveToFirst()) {
        final String _tmpMac;
        if (_cursor.isNull(_cursorIndexOfMac)) {
          _tmpMac = null;
        } else {
          _tmpMac = _cursor.getString(_cursorIndexOfMac);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpPower;
        _tmpPower = _cursor.getInt(_cursorIndexOfPower);
        final long _tmpBindTime;
        _tmpBindTime = _cursor.getLong(_cursorIndexOfBindTime);
        // Built only from the first row; moveToFirst returns false when no band has this mac.
        _result = new EquipmentEntity(_tmpMac,_tmpName,_tmpPower,_tmpBindTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Sorted by mac; the LiveData reruns whenever `equipment` is invalidated.
  @Override
  public LiveData<List<EquipmentEntity>> getEquipmentList() {
    // Listing the columns fixes them at indices 0 to 3 for the reads below. ORDER BY mac sorts the
    // text values in ascending order.
    final String _sql = "SELECT `equipment`.`mac` AS `mac`, `equipment`.`name` AS `name`, `equipment`.`power` AS `power`, `equipment`.`bindTime` AS `bindTime` from equipment order by mac";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the query runs outside a transaction. Room runs the Callable on its
    // query executor while the LiveData is observed and again after each write to `equipment`.
    return __db.getInvalidationTracker().createLiveData(new String[]{"equipment"}, false, new Callable<List<EquipmentEntity>>() {
      @Override
      public List<EquipmentEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized to the row count, so an empty table yields an empty list, not null.
          final List<EquipmentEntity> _result = new ArrayList<EquipmentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EquipmentEntity _item;
            final String _tmpMac;
            // Index 0 is mac and index 1 is name; both can be NULL, so they are checked before
            // getString.
            if (_cursor.isNull(0)) {
              _tmpMac = null;
            } else {
              _tmpMac = _cursor.getString(0);
            }
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final int _tmpPower;
            _tmpPower = _cursor.getInt(2);
            final long _tmpBindTime;
            _tmpBindTime = _cursor.getLong(3);
            _item = new EquipmentEntity(_tmpMac,_tmpName,_tmpPower,_tmpBindTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every rerun of call reuses the same statement, so it goes back to the pool only once this
      // Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column maps directly to a built-in SQLite type.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
