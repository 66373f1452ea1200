/*
 * Temperature readings carrying an isUpload flag. Pending rows are read as the newest one or as a
 * LiveData list, then written back through the update overloads. Rows can also be found by exact
 * measurement time or listed over a tick window.
 */
package com.drarenix.zsxj.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.drarenix.zsxj.entity.database.MeasureTemperatureEntity

@Dao
interface MeasureTemperatureDao {
    /**
     * Newest pending row by datatime, or null. The by-time lookup below returns the earliest row,
     * by datatime, whose measurementTemperatureTime equals time exactly. The pending LiveData list
     * is sorted oldest first by measurementTemperatureTime, not newest first.
     */
    @Query("SELECT * FROM tb_measuretemperature where isUpload=0 order by datatime desc limit 1")
    fun getMeasureTemperatureEntity(): MeasureTemperatureEntity?

    @Query("SELECT * FROM tb_measuretemperature where measurementTemperatureTime=:time order by datatime limit 1")
    fun getMeasureTemperatureEntityByTime(time: Long): MeasureTemperatureEntity?

    @Query("SELECT * FROM tb_measuretemperature where isUpload=0 order by measurementTemperatureTime asc")
    fun getMeasureTemperatureEntityNotUpload(): LiveData<List<MeasureTemperatureEntity>>

    /**
     * REPLACE overwrites a row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: MeasureTemperatureEntity)

    @Update
    fun update(entity: MeasureTemperatureEntity)

    /**
     * List overload writes every element in one call, matching each by primary key.
     */
    @Update
    fun update(list: List<MeasureTemperatureEntity>)

    /**
     * Keeps rows with timeStartTick >= start and timeEndTick < end, so an end bound equal to a
     * row's timeEndTick drops that row.
     */
    @Query("SELECT * FROM tb_measuretemperature where timeStartTick>=:start and timeEndTick <:end order by datatime desc")
    fun getMeasureTemperatureList(start: Long, end: Long): List<MeasureTemperatureEntity>

    /**
     * ByDay and ByMonth run identical SQL; the day or month span comes only from start and end.
     */
    @Query("SELECT * FROM tb_measuretemperature where timeStartTick>=:start and timeEndTick <:end order by timeStartTick desc")
    fun getMeasureTemperatureListByDay(start: Long, end: Long): List<MeasureTemperatureEntity>

    @Query("SELECT * FROM tb_measuretemperature where timeStartTick>=:start and timeEndTick <:end order by timeStartTick desc")
    fun getMeasureTemperatureListByMonth(start: Long, end: Long): List<MeasureTemperatureEntity>
}
