/*
 * Per-device current data in tb_equipment_data, read by mac or as any single row, and written as
 * an upsert.
 */
package com.drarenix.zsxj.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.drarenix.zsxj.entity.database.CurrentDataEntity

@Dao
interface CurrentDataDao {
    /**
     * Both lookups return null when nothing matches. The unfiltered lookup has no ORDER BY, so
     * which row it returns is not fixed.
     */
    @Query("SELECT * FROM tb_equipment_data where mac=:mac limit 1")
    fun getCurrentDataByMac(mac: String): CurrentDataEntity?

    @Query("SELECT * FROM tb_equipment_data limit 1")
    fun getCurrentDataByFirst(): CurrentDataEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: CurrentDataEntity)
}
