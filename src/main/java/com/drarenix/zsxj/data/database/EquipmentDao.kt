/*
 * Paired equipment rows, looked up by mac. The full list is LiveData sorted by mac, so observers
 * get a new list after each insert, update or delete.
 */
package com.drarenix.zsxj.data.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.drarenix.zsxj.entity.database.EquipmentEntity

@Dao
interface EquipmentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: EquipmentEntity)

    /**
     * Null when no row has this mac.
     */
    @Query("SELECT * FROM tb_equipment where mac=:mac limit 1")
    fun getEquipmentByMac(mac: String): EquipmentEntity?

    @Query("SELECT * FROM tb_equipment order by mac")
    fun getEquipmentList(): LiveData<List<EquipmentEntity>>

    /**
     * Update and Delete match rows by the entity's primary key. An entity with no stored row
     * changes nothing.
     */
    @Update
    fun update(entity: EquipmentEntity)

    @Delete
    fun delete(entity: EquipmentEntity)
}
