/*
 * Timed-measurement rows. isUpload=0 marks pending rows, which are read as the newest single row
 * or as a LiveData list, newest first, and written back through update(list). Rows are stored as
 * upserts and listed over tick windows in two sort orders.
 */
package com.drarenix.zsxj.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.drarenix.zsxj.entity.database.TimingMeasurementEntity

@Dao
interface TimingMeasurementDao {
    /**
     * Newest pending row by datatime, or null when none is pending.
     */
    @Query("SELECT * FROM tb_timing_measurement where isUpload=0 order by datatime desc limit 1")
    fun getTimingMeasurementEntity(): TimingMeasurementEntity?

    @Query("SELECT * FROM tb_timing_measurement where isUpload=0 order by datatime desc")
    fun getTimingMeasurementEntityNotUpload(): LiveData<List<TimingMeasurementEntity>>

    /**
     * Rows are matched by primary key, so only rows already stored change; observers of the
     * pending list see rows leave it once isUpload is no longer 0.
     */
    @Update
    fun update(list: List<TimingMeasurementEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: TimingMeasurementEntity)

    /**
     * Keeps rows with timeStartTick >= start and timeEndTick < end. With start=100 and end=200, a
     * row spanning 150..199 is kept and one ending at 200 is dropped.
     */
    @Query("SELECT * FROM tb_timing_measurement where timeStartTick>=:start and timeEndTick <:end order by datatime desc")
    fun getTimingMeasurementList(start: Long, end: Long): List<TimingMeasurementEntity>

    /**
     * ByDay and ByMonth run the same query; the caller's bounds set the span.
     */
    @Query("SELECT * FROM tb_timing_measurement where timeStartTick>=:start and timeEndTick <:end order by timeStartTick desc")
    fun getTimingMeasurementListByDay(start: Long, end: Long): List<TimingMeasurementEntity>

    @Query("SELECT * FROM tb_timing_measurement where timeStartTick>=:start and timeEndTick <:end order by timeStartTick desc")
    fun getTimingMeasurementListByMonth(start: Long, end: Long): List<TimingMeasurementEntity>
}
