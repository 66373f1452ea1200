/*
 * Weight readings. isUpload=0 marks unsent rows, read as the newest one or as a LiveData list,
 * newest first. update(list) writes changed rows back, and rows are listed over tick windows.
 */
package com.drarenix.zsxj.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.drarenix.zsxj.entity.database.WeightEntity

@Dao
interface WeightDao {
    /**
     * Newest pending row by datatime, or null if none is pending.
     */
    @Query("SELECT * FROM tb_weight where isUpload=0 order by datatime desc limit 1")
    fun getWeightEntity(): WeightEntity?

    @Query("SELECT * FROM tb_weight where isUpload=0 order by datatime desc")
    fun getWeightEntityNotUpload(): LiveData<List<WeightEntity>>

    /**
     * Matches by primary key; elements with no stored row are ignored.
     */
    @Update
    fun update(list: List<WeightEntity>)

    /**
     * REPLACE overwrites an existing row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: WeightEntity)

    /**
     * Half-open window: start is inclusive on timeStartTick, end exclusive on timeEndTick; sorted
     * by datatime.
     */
    @Query("SELECT * FROM tb_weight where timeStartTick>=:start and timeEndTick <:end order by datatime desc")
    fun getWeightList(start: Long, end: Long): List<WeightEntity>

    /**
     * Same filter sorted by timeStartTick; ByDay and ByMonth differ only in the bounds the caller
     * passes.
     */
    @Query("SELECT * FROM tb_weight where timeStartTick>=:start and timeEndTick <:end order by timeStartTick desc")
    fun getWeightListByDay(start: Long, end: Long): List<WeightEntity>

    @Query("SELECT * FROM tb_weight where timeStartTick>=:start and timeEndTick <:end order by timeStartTick desc")
    fun getWeightListByMonth(start: Long, end: Long): List<WeightEntity>
}
