/*
 * Blood-sugar queries. isUpload=0 marks rows not yet sent: they can be read as the single newest
 * row or as a LiveData list, newest first. Rows are written as upserts and read back over tick
 * windows.
 */
package com.drarenix.zsxj.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.drarenix.zsxj.entity.database.BloodSugarEntity

@Dao
interface BloodSugarDao {
    /**
     * Newest pending row by datatime, or null when every row is uploaded or the table is empty.
     */
    @Query("SELECT * FROM tb_bloodsugar where isUpload=0 order by datatime desc limit 1")
    fun getBloodSugarEntity(): BloodSugarEntity?

    @Query("SELECT * FROM tb_bloodsugar where isUpload=0 order by datatime desc")
    fun getBloodSugarEntityNotUpload(): LiveData<List<BloodSugarEntity>>

    /**
     * REPLACE overwrites a row whose primary key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: BloodSugarEntity)

    /**
     * Half-open window: a row must start at or after start and end strictly before end. With
     * end=200, a row ending at 200 is dropped. This query sorts by datatime. The ByDay and ByMonth
     * queries are the same SQL sorted by timeStartTick; the span comes only from the caller's
     * bounds.
     */
    @Query("SELECT * FROM tb_bloodsugar where timeStartTick>=:start and timeEndTick <:end order by datatime desc")
    fun getBloodSugarList(start: Long, end: Long): List<BloodSugarEntity>

    @Query("SELECT * FROM tb_bloodsugar where timeStartTick>=:start and timeEndTick <:end order by timeStartTick desc")
    fun getBloodSugarListByDay(start: Long, end: Long): List<BloodSugarEntity>

    @Query("SELECT * FROM tb_bloodsugar where timeStartTick>=:start and timeEndTick <:end order by timeStartTick desc")
    fun getBloodSugarListByMonth(start: Long, end: Long): List<BloodSugarEntity>
}
