/*
 * Motion cards exposed as a LiveData list ordered by time, with single and batch insert, update
 * and delete.
 */
package com.drarenix.zsxj.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.drarenix.zsxj.entity.database.MotionCardEntity

@Dao
interface MotionCardDao {
    @Query("SELECT * FROM tb_motion_card order by time")
    fun getMotionList(): LiveData<List<MotionCardEntity>>

    @Update
    fun update(entity: MotionCardEntity)

    /**
     * The list overloads act on each element in one call. Update matches rows by primary key, and
     * insert with REPLACE overwrites cards whose keys already exist.
     */
    @Update
    fun update(entity: List<MotionCardEntity>)

    @Delete
    fun delete(entity: MotionCardEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: MotionCardEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: List<MotionCardEntity>)
}
