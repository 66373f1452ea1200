/*
 * Persists MotionCardEntity rows in the motion table, keyed by id, each with a name, sort
 * position, unit and visibility flag. Inserts replace any row with the same id, while deletes and
 * updates match rows by id alone. Each write call, for one entity or a list, runs in its own
 * transaction that rolls back if a statement throws. The list in sort order is offered as LiveData
 * that runs its query again whenever the motion table changes, so writes made here reach observers
 * without further calls.
 */
package com.drarenix.zsxj.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.drarenix.zsxj.entity.database.MotionCardEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MotionCardDao_Impl implements MotionCardDao {
  private final RoomDatabase __db;

  // An entity whose id already exists replaces that whole row, so insert also serves as an upsert.
  private final EntityInsertionAdapter<MotionCardEntity> __insertionAdapterOfMotionCardEntity;

  // Matches by id only. The name, sort and other fields of the passed entity are never compared.
  private final EntityDeletionOrUpdateAdapter<MotionCardEntity> __deletionAdapterOfMotionCardEntity;

  private final EntityDeletionOrUpdateAdapter<MotionCardEntity> __updateAdapterOfMotionCardEntity;

  public MotionCardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMotionCardEntity = new EntityInsertionAdapter<MotionCardEntity>(__db) {
      @Override
      public String createQuery() {
        // bind must fill the five placeholders in exactly this column order.
        return "INSERT OR REPLACE INTO `motion` (`id`,`name`,`sort`,`unit`,`isShow`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotionCardEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getSort());
        // A null unit, like a null name, is stored as SQL NULL and read back as null.
        if (value.getUnit() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUnit());
        }
        final int _tmp;
        // isShow is stored as 1 for true and 0 for false.
        _tmp = value.isShow() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfMotionCardEntity = new EntityDeletionOrUpdateAdapter<MotionCardEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `motion` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotionCardEntity value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMotionCardEntity = new EntityDeletionOrUpdateAdapter<MotionCardEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 6 is the WHERE id and gets the same value as placeholder 1, so an update
        // never changes a row's id.
        return "UPDATE OR ABORT `motion` SET `id` = ?,`name` = ?,`sort` = ?,`unit` = ?,`isShow` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MotionCardEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getSort());
        if (value.getUnit() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUnit());
        }
        final int _tmp;
        _tmp = value.isShow() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getId());
      }
    };
  }

  @Override
  public void insert(MotionCardEntity motionCardEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMotionCardEntity.insert(motionCardEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<MotionCardEntity> motionCardEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction. If any insert throws, none of the list
      // is kept.
      __insertionAdapterOfMotionCardEntity.insert(motionCardEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MotionCardEntity motionCardEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id has no row deletes nothing and raises no error.
      __deletionAdapterOfMotionCardEntity.handle(motionCardEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(MotionCardEntity motionCardEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMotionCardEntity.handle(motionCardEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<MotionCardEntity> motionCardEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates in the list share one transaction. An abort on any entity rolls back those
      // already applied from the same list.
      __updateAdapterOfMotionCardEntity.handleMultiple(motionCardEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<MotionCardEntity>> getMotionList() {
    // Rows come in ascending sort order. Rows with equal sort values have no defined order among
    // themselves.
    final String _sql = "SELECT `motion`.`id` AS `id`, `motion`.`name` AS `name`, `motion`.`sort` AS `sort`, `motion`.`unit` AS `unit`, `motion`.`isShow` AS `isShow` from motion order by sort asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs again whenever Room reports a change to motion, for example after any insert,
    // delete or update made through this class.
    return __db.getInvalidationTracker().createLiveData(new String[]{"motion"}, false, new Callable<List<MotionCardEntity>>() {
      @Override
      public List<MotionCardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<MotionCardEntity> _result = new ArrayList<MotionCardEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MotionCardEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(0);
            final String _tmpName;
            if (_cursor.isNull(1)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(1);
            }
            final int _tmpSort;
            _tmpSort = _cursor.getInt(2);
            final String _tmpUnit;
            if (_cursor.isNull(3)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getString(3);
            }
            final boolean _tmpIsShow;
            final int _tmp;
            _tmp = _cursor.getInt(4);
            // Any nonzero stored value reads as shown.
            _tmpIsShow = _tmp != 0;
            _item = new MotionCardEntity(_tmpId,_tmpName,_tmpSort,_tmpUnit,_tmpIsShow);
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

  // No type converters are needed because every column maps to an int, boolean or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
