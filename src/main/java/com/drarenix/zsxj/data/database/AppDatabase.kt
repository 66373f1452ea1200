/*
 * Room database that holds eight entity tables for one user and keeps one shared instance in its
 * companion object. getInstance builds that instance lazily, naming the file from the current uid.
 * reset closes any open instance and builds a new one under a new uid, so callers still holding
 * the old instance keep a closed database. The schema is at version 1, and
 * fallbackToDestructiveMigration drops existing tables on a version change instead of migrating
 * them.
 */
package com.drarenix.zsxj.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.drarenix.zsxj.entity.database.BloodSugarEntity
import com.drarenix.zsxj.entity.database.CurrentDataEntity
import com.drarenix.zsxj.entity.database.EquipmentEntity
import com.drarenix.zsxj.entity.database.MeasureTemperatureEntity
import com.drarenix.zsxj.entity.database.MotionCardEntity
import com.drarenix.zsxj.entity.database.SleepEntity
import com.drarenix.zsxj.entity.database.TimingMeasurementEntity
import com.drarenix.zsxj.entity.database.WeightEntity

@Database(
    entities = [CurrentDataEntity::class, SleepEntity::class, BloodSugarEntity::class,
        WeightEntity::class, MeasureTemperatureEntity::class, TimingMeasurementEntity::class,
        EquipmentEntity::class, MotionCardEntity::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun currentDataDao(): CurrentDataDao
    abstract fun sleepDao(): SleepDao
    abstract fun bloodSugarDao(): BloodSugarDao
    abstract fun weightDao(): WeightDao
    abstract fun measureTemperatureDao(): MeasureTemperatureDao
    abstract fun timingMeasurementDao(): TimingMeasurementDao
    abstract fun equipmentDao(): EquipmentDao
    abstract fun motionDao(): MotionCardDao

    companion object {
        /**
         * The cached database, which reset replaces.
         */
        private var instance: AppDatabase? = null

        /**
         * Starts at 0, so calling getInstance before any reset opens "0_database".
         */
        private var uid = 0

        // One database file per user id
        fun getInstance(context: Context): AppDatabase {
            // Locks the companion so concurrent first calls build only one database. Once an
            // instance is cached, uid is no longer read here; only reset moves to another file.
            return synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext,
                    AppDatabase::class.java, "${uid}_database")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
        }

        /**
         * Stores uid before building so the new file name uses it. The old instance is closed and
         * then replaced every time, even when uid has not changed.
         */
        fun reset(context: Context, uid: Int) {
            this.uid = uid
            instance?.close()
            instance = Room.databaseBuilder(context.applicationContext,
                AppDatabase::class.java, "${uid}_database")
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
