/*
 * Sleep records, written as upserts and read as one record or over a tick window.
 */
package com.drarenix.zsxj.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.drarenix.zsxj.entity.database.SleepEntity

@Dao
interface SleepDao {
    /**
     * Sorts ascending by datatime, so this returns the oldest record, not the newest; null when
     * the table is empty.
     */
    @Query("SELECT * FROM tb_sleep order by datatime limit 1")
    fun getSleepEntity(): SleepEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: SleepEntity)

    /**
     * start is inclusive on timeStartTick and end is exclusive on timeEndTick; results are newest
     * first.
     */
    @Query("SELECT * FROM tb_sleep where timeStartTick>=:start and timeEndTick <:end order by datatime desc")
    fun getSleepList(start: Long,end: Long): List<SleepEntity>
}
