/*
 * Opens the SQLite file at schema version 1 and serves its DAOs. createOpenHelper installs a
 * RoomOpenHelper delegate that creates the eight tables and the hash row on a new file and drops
 * them on a destructive migration. The delegate also checks them column by column after a
 * migration, and on each open stores the handle and starts invalidation tracking before the
 * builder's callbacks run. The eight table names recur in the create, drop, validate, tracker and
 * clear code, so a table change has to be made in each place. DAO getters build each DAO lazily,
 * once per database instance.
 */
package com.drarenix.zsxj.data.database;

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

/**
 * Room database for one user's file. Table and column names follow the committed DAO
 * implementations; measurement tables are keyed by `time`, `currentData` and `equipment` by
 * `mac`, `motion` by `id`. The identity hash is the MD5 of the CREATE TABLE statements below, so a
 * file made with another schema fails the identity check instead of being read.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile, so a thread that sees it non-null in its getter's unlocked check
  // also sees a fully built DAO; null means not yet requested.
  private volatile CurrentDataDao _currentDataDao;

  private volatile SleepDao _sleepDao;

  private volatile BloodSugarDao _bloodSugarDao;

  private volatile WeightDao _weightDao;

  private volatile MeasureTemperatureDao _measureTemperatureDao;

  private volatile TimingMeasurementDao _timingMeasurementDao;

  private volatile EquipmentDao _equipmentDao;

  private volatile MotionCardDao _motionDao;

  // Called by the library when the database object is set up; all schema logic lives in the
  // RoomOpenHelper callback, and the builder's factory supplies the concrete helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version written to the file. The hash passed as the second
    // constructor argument is compared with the one in room_master_table each time the file opens,
    // and a mismatch stops the open with an exception.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A second row for a device that already has one collides with the stored row instead of
        // adding another.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `currentData` (`mac` TEXT NOT NULL, `step` INTEGER NOT NULL, `kcal` INTEGER NOT NULL, `shallowSleep` INTEGER NOT NULL, `deepSleep` INTEGER NOT NULL, `sleepTime` INTEGER NOT NULL, `soberCount` INTEGER NOT NULL, PRIMARY KEY(`mac`))");
        // With time as the whole key, two readings at the same time value collide even when their
        // mac differs, so each table holds at most one row per timestamp.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sleep` (`mac` TEXT NOT NULL, `time` INTEGER NOT NULL, `sleepId` INTEGER NOT NULL, `sleepTime` INTEGER NOT NULL, `isUpload` INTEGER NOT NULL, PRIMARY KEY(`time`))");
        // bloodSugar, weight and measureTemperature share one shape: mac, time, a single REAL
        // reading and isUpload.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bloodSugar` (`mac` TEXT NOT NULL, `time` INTEGER NOT NULL, `bloodSugar` REAL NOT NULL, `isUpload` INTEGER NOT NULL, PRIMARY KEY(`time`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `weight` (`mac` TEXT NOT NULL, `time` INTEGER NOT NULL, `weight` REAL NOT NULL, `isUpload` INTEGER NOT NULL, PRIMARY KEY(`time`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `measureTemperature` (`mac` TEXT NOT NULL, `time` INTEGER NOT NULL, `temperature` REAL NOT NULL, `isUpload` INTEGER NOT NULL, PRIMARY KEY(`time`))");
        // Twelve columns: mac is the only TEXT column and temperature the only REAL one, and all
        // the rest are INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `timingMeasurement` (`mac` TEXT NOT NULL, `time` INTEGER NOT NULL, `step` INTEGER NOT NULL, `kcal` INTEGER NOT NULL, `heartRate` INTEGER NOT NULL, `bloodOxygen` INTEGER NOT NULL, `systolicPressure` INTEGER NOT NULL, `diastolicPressure` INTEGER NOT NULL, `fatigue` INTEGER NOT NULL, `immunity` INTEGER NOT NULL, `temperature` REAL NOT NULL, `isUpload` INTEGER NOT NULL, PRIMARY KEY(`time`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `equipment` (`mac` TEXT NOT NULL, `name` TEXT NOT NULL, `power` INTEGER NOT NULL, `bindTime` INTEGER NOT NULL, PRIMARY KEY(`mac`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `motion` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `sort` INTEGER NOT NULL, `unit` TEXT NOT NULL, `isShow` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The INSERT OR REPLACE on a fixed id keeps exactly one hash row, even if creation runs
        // again on the same file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'faac01513a74649412744e07e8ddbebf')");
      }

      // Runs when the library falls back to a destructive migration, which then calls
      // createAllTables. room_master_table is not dropped here, and builder callbacks learn of the
      // loss through onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `currentData`");
        _db.execSQL("DROP TABLE IF EXISTS `sleep`");
        _db.execSQL("DROP TABLE IF EXISTS `bloodSugar`");
        _db.execSQL("DROP TABLE IF EXISTS `weight`");
        _db.execSQL("DROP TABLE IF EXISTS `measureTemperature`");
        _db.execSQL("DROP TABLE IF EXISTS `timingMeasurement`");
        _db.execSQL("DROP TABLE IF EXISTS `equipment`");
        _db.execSQL("DROP TABLE IF EXISTS `motion`");
        // mCallbacks is null when the builder was given no callbacks; otherwise they are called in
        // the order they were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables has built a new file and recorded its hash, then passes the
      // file to each builder callback.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after the stored identity hash has been checked.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Prepares the tracker on this connection so that writes to the tracked tables reach
        // observers. The builder callbacks run after this, on a database that is ready for
        // queries.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps; any full-text-search sync triggers the library recognises are
      // dropped so migrations do not run into them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Runs after migration steps and adds nothing; the schema is checked separately through
      // onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Each table read back from the file must match the columns created above.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // For each table, the expected columns are described, the actual table is read from the
        // file, and the two are compared. The first table that differs ends the check. Each map's
        // initial capacity is the table's column count, here 7.
        final HashMap<String, TableInfo.Column> _columnsCurrentData = new HashMap<String, TableInfo.Column>(7);
        // Column arguments: name, declared type, NOT NULL, position in the primary key (1 for the
        // single key column, 0 for any other), no default value, and a marker that the expectation
        // comes from the entity.
        _columnsCurrentData.put("mac", new TableInfo.Column("mac", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentData.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentData.put("kcal", new TableInfo.Column("kcal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentData.put("shallowSleep", new TableInfo.Column("shallowSleep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentData.put("deepSleep", new TableInfo.Column("deepSleep", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentData.put("sleepTime", new TableInfo.Column("sleepTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentData.put("soberCount", new TableInfo.Column("soberCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected, so a table read back with an extra index does
        // not match.
        final TableInfo _infoCurrentData = new TableInfo("currentData", _columnsCurrentData, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        // TableInfo.read describes the table from the file's own metadata; a missing table comes
        // back with no columns and fails the comparison.
        final TableInfo _existingCurrentData = TableInfo.read(_db, "currentData");
        if (! _infoCurrentData.equals(_existingCurrentData)) {
          // The message names the table and its entity class and prints the expected and found
          // descriptions, which the library puts into the exception it throws when a migration
          // leaves a mismatch.
          return new RoomOpenHelper.ValidationResult(false, "currentData(com.drarenix.zsxj.entity.database.CurrentDataEntity).\n"
                  + " Expected:\n" + _infoCurrentData + "\n"
                  + " Found:\n" + _existingCurrentData);
        }
        final HashMap<String, TableInfo.Column> _columnsSleep = new HashMap<String, TableInfo.Column>(5);
        _columnsSleep.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Here time carries key position 1 and mac 0, agreeing with PRIMARY KEY(`time`) in the
        // CREATE statement; if the two places disagree, even a freshly created file fails this
        // check.
        _columnsSleep.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleep.put("sleepId", new TableInfo.Column("sleepId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleep.put("sleepTime", new TableInfo.Column("sleepTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSleep.put("isUpload", new TableInfo.Column("isUpload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoSleep = new TableInfo("sleep", _columnsSleep, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSleep = TableInfo.read(_db, "sleep");
        if (! _infoSleep.equals(_existingSleep)) {
          return new RoomOpenHelper.ValidationResult(false, "sleep(com.drarenix.zsxj.entity.database.SleepEntity).\n"
                  + " Expected:\n" + _infoSleep + "\n"
                  + " Found:\n" + _existingSleep);
        }
        final HashMap<String, TableInfo.Column> _columnsBloodSugar = new HashMap<String, TableInfo.Column>(4);
        _columnsBloodSugar.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugar.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The REAL type has to match the bloodSugar column as created; declaring it INTEGER in
        // only one place fails the check.
        _columnsBloodSugar.put("bloodSugar", new TableInfo.Column("bloodSugar", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBloodSugar.put("isUpload", new TableInfo.Column("isUpload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoBloodSugar = new TableInfo("bloodSugar", _columnsBloodSugar, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingBloodSugar = TableInfo.read(_db, "bloodSugar");
        if (! _infoBloodSugar.equals(_existingBloodSugar)) {
          return new RoomOpenHelper.ValidationResult(false, "bloodSugar(com.drarenix.zsxj.entity.database.BloodSugarEntity).\n"
                  + " Expected:\n" + _infoBloodSugar + "\n"
                  + " Found:\n" + _existingBloodSugar);
        }
        final HashMap<String, TableInfo.Column> _columnsWeight = new HashMap<String, TableInfo.Column>(4);
        _columnsWeight.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeight.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Same check as for bloodSugar, with weight as the REAL reading.
        _columnsWeight.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWeight.put("isUpload", new TableInfo.Column("isUpload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoWeight = new TableInfo("weight", _columnsWeight, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingWeight = TableInfo.read(_db, "weight");
        if (! _infoWeight.equals(_existingWeight)) {
          return new RoomOpenHelper.ValidationResult(false, "weight(com.drarenix.zsxj.entity.database.WeightEntity).\n"
                  + " Expected:\n" + _infoWeight + "\n"
                  + " Found:\n" + _existingWeight);
        }
        final HashMap<String, TableInfo.Column> _columnsMeasureTemperature = new HashMap<String, TableInfo.Column>(4);
        _columnsMeasureTemperature.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasureTemperature.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Same check again, with temperature as the REAL reading.
        _columnsMeasureTemperature.put("temperature", new TableInfo.Column("temperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMeasureTemperature.put("isUpload", new TableInfo.Column("isUpload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoMeasureTemperature = new TableInfo("measureTemperature", _columnsMeasureTemperature, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingMeasureTemperature = TableInfo.read(_db, "measureTemperature");
        if (! _infoMeasureTemperature.equals(_existingMeasureTemperature)) {
          return new RoomOpenHelper.ValidationResult(false, "measureTemperature(com.drarenix.zsxj.entity.database.MeasureTemperatureEntity).\n"
                  + " Expected:\n" + _infoMeasureTemperature + "\n"
                  + " Found:\n" + _existingMeasureTemperature);
        }
        // Twelve entries for the twelve created columns; a column missing or added in only one of
        // the two places fails validation.
        final HashMap<String, TableInfo.Column> _columnsTimingMeasurement = new HashMap<String, TableInfo.Column>(12);
        _columnsTimingMeasurement.put("mac", new TableInfo.Column("mac", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimingMeasurement.put("time", new TableInfo.Column("time", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimingMeasurement.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimingMeasurement.put("kcal", new TableInfo.Column("kcal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimingMeasurement.put("heartRate", new TableInfo.Column("heartRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimingMeasurement.put("bloodOxygen", new TableInfo.Column("bloodOxygen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimingMeasurement.put("systolicPressure", new TableInfo.Column("systolicPressure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimingMeasurement.put("diastolicPressure", new TableInfo.Column("diastolicPressure", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimingMeasurement.put("fatigue", new TableInfo.Column("fatigue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimingMeasurement.put("immunity", new TableInfo.Column("immunity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimingMeasurement.put("temperature", new TableInfo.Column("temperature", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimingMeasurement.put("isUpload", new TableInfo.Column("isUpload", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoTimingMeasurement = new TableInfo("timingMeasurement", _columnsTimingMeasurement, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingTimingMeasurement = TableInfo.read(_db, "timingMeasurement");
        if (! _infoTimingMeasurement.equals(_existingTimingMeasurement)) {
          return new RoomOpenHelper.ValidationResult(false, "timingMeasurement(com.drarenix.zsxj.entity.database.TimingMeasurementEntity).\n"
                  + " Expected:\n" + _infoTimingMeasurement + "\n"
                  + " Found:\n" + _existingTimingMeasurement);
        }
        final HashMap<String, TableInfo.Column> _columnsEquipment = new HashMap<String, TableInfo.Column>(4);
        // The key position on mac has to agree with PRIMARY KEY(`mac`) in the CREATE statement for
        // equipment.
        _columnsEquipment.put("mac", new TableInfo.Column("mac", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipment.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipment.put("power", new TableInfo.Column("power", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEquipment.put("bindTime", new TableInfo.Column("bindTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoEquipment = new TableInfo("equipment", _columnsEquipment, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingEquipment = TableInfo.read(_db, "equipment");
        if (! _infoEquipment.equals(_existingEquipment)) {
          return new RoomOpenHelper.ValidationResult(false, "equipment(com.drarenix.zsxj.entity.database.EquipmentEntity).\n"
                  + " Expected:\n" + _infoEquipment + "\n"
                  + " Found:\n" + _existingEquipment);
        }
        final HashMap<String, TableInfo.Column> _columnsMotion = new HashMap<String, TableInfo.Column>(5);
        // id is the only column with a key position here, matching the motion CREATE statement.
        _columnsMotion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotion.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotion.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotion.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMotion.put("isShow", new TableInfo.Column("isShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoMotion = new TableInfo("motion", _columnsMotion, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingMotion = TableInfo.read(_db, "motion");
        if (! _infoMotion.equals(_existingMotion)) {
          return new RoomOpenHelper.ValidationResult(false, "motion(com.drarenix.zsxj.entity.database.MotionCardEntity).\n"
                  + " Expected:\n" + _infoMotion + "\n"
                  + " Found:\n" + _existingMotion);
        }
        // Reached only when all eight tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "faac01513a74649412744e07e8ddbebf");
    // The builder's name selects the file; a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper this factory returns receives the callback above as its only schema logic.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables that observers can watch. With no shadow tables and no views mapped, each
  // name stands only for itself.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A table left out of this list never notifies observers of queries that read it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "currentData","sleep","bloodSugar","weight","measureTemperature","timingMeasurement","equipment","motion");
  }

  // Empties every table but keeps the schema and the hash row.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes
    // and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes run in one transaction: either every table is emptied or, if one delete
      // fails, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `currentData`");
      _db.execSQL("DELETE FROM `sleep`");
      _db.execSQL("DELETE FROM `bloodSugar`");
      _db.execSQL("DELETE FROM `weight`");
      _db.execSQL("DELETE FROM `measureTemperature`");
      _db.execSQL("DELETE FROM `timingMeasurement`");
      _db.execSQL("DELETE FROM `equipment`");
      _db.execSQL("DELETE FROM `motion`");
      // Without this mark, endTransaction rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failing delete; the checkpoint and the VACUUM below run in both cases.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log back into the main file before it is
      // compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so when the caller holds an outer transaction
      // the file is left uncompacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converters its implementation asks for, so the library can
  // check them against the converters given to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CurrentDataDao.class, CurrentDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SleepDao.class, SleepDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BloodSugarDao.class, BloodSugarDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WeightDao.class, WeightDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MeasureTemperatureDao.class, MeasureTemperatureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimingMeasurementDao.class, TimingMeasurementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EquipmentDao.class, EquipmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MotionCardDao.class, MotionCardDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the unlocked read serves later calls, and the block locked on this
  // database lets only one thread build the DAO. The inner null check covers a thread that waited
  // on the lock while another built it.
  @Override
  public CurrentDataDao currentDataDao() {
    if (_currentDataDao != null) {
      return _currentDataDao;
    } else {
      // Every getter locks on the same object, so first-time creation of different DAOs is
      // serialised too.
      synchronized(this) {
        if(_currentDataDao == null) {
          _currentDataDao = new CurrentDataDao_Impl(this);
        }
        return _currentDataDao;
      }
    }
  }

  // Same lazy, once-only creation as currentDataDao.
  @Override
  public SleepDao sleepDao() {
    if (_sleepDao != null) {
      return _sleepDao;
    } else {
      synchronized(this) {
        if(_sleepDao == null) {
          _sleepDao = new SleepDao_Impl(this);
        }
        return _sleepDao;
      }
    }
  }

  // Same lazy, once-only creation as currentDataDao.
  @Override
  public BloodSugarDao bloodSugarDao() {
    if (_bloodSugarDao != null) {
      return _bloodSugarDao;
    } else {
      synchronized(this) {
        if(_bloodSugarDao == null) {
          _bloodSugarDao = new BloodSugarDao_Impl(this);
        }
        return _bloodSugarDao;
      }
    }
  }

  // Same lazy, once-only creation as currentDataDao.
  @Override
  public WeightDao weightDao() {
    if (_weightDao != null) {
      return _weightDao;
    } else {
      synchronized(this) {
        if(_weightDao == null) {
          _weightDao = new WeightDao_Impl(this);
        }
        return _weightDao;
      }
    }
  }

  // Same lazy, once-only creation as currentDataDao.
  @Override
  public MeasureTemperatureDao measureTemperatureDao() {
    if (_measureTemperatureDao != null) {
      return _measureTemperatureDao;
    } else {
      synchronized(this) {
        if(_measureTemperatureDao == null) {
          _measureTemperatureDao = new MeasureTemperatureDao_Impl(this);
        }
        return _measureTemperatureDao;
      }
    }
  }

  // Same lazy, once-only creation as currentDataDao.
  @Override
  public TimingMeasurementDao timingMeasurementDao() {
    if (_timingMeasurementDao != null) {
      return _timingMeasurementDao;
    } else {
      synchronized(this) {
        if(_timingMeasurementDao == null) {
          _timingMeasurementDao = new TimingMeasurementDao_Impl(this);
        }
        return _timingMeasurementDao;
      }
    }
  }

  // Same lazy, once-only creation as currentDataDao.
  @Override
  public EquipmentDao equipmentDao() {
    if (_equipmentDao != null) {
      return _equipmentDao;
    } else {
      synchronized(this) {
        if(_equipmentDao == null) {
          _equipmentDao = new EquipmentDao_Impl(this);
        }
        return _equipmentDao;
      }
    }
  }

  // Returns a MotionCardDao held in _motionDao, created lazily and only once like the others.
  @Override
  public MotionCardDao motionDao() {
    if (_motionDao != null) {
      return _motionDao;
    } else {
      synchronized(this) {
        if(_motionDao == null) {
          _motionDao = new MotionCardDao_Impl(this);
        }
        return _motionDao;
      }
    }
  }
}
