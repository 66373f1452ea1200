/*
 * Robolectric tests that call LocalRepository directly against a new Room database. Each test's
 * writes and reads run inside Run.io because Room rejects main-thread queries. LiveData results
 * are read afterwards through now(), which blocks until a value arrives. The tests check which row
 * survives a second write at the same time, whether range queries include both ends, and per-day
 * and per-month grouping. They also check the not-uploaded lists and the mac-keyed device rows.
 */
package com.drarenix.zsxj.mainjobs

import androidx.lifecycle.LiveData
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.AppHost
import com.drarenix.zsxj.data.LocalRepository
import com.drarenix.zsxj.data.database.AppDatabase
import com.drarenix.zsxj.entity.database.BloodSugarEntity
import com.drarenix.zsxj.entity.database.CurrentDataEntity
import com.drarenix.zsxj.entity.database.EquipmentEntity
import com.drarenix.zsxj.entity.database.MeasureTemperatureEntity
import com.drarenix.zsxj.entity.database.MotionCardEntity
import com.drarenix.zsxj.entity.database.SleepEntity
import com.drarenix.zsxj.entity.database.TimingMeasurementEntity
import com.drarenix.zsxj.entity.database.WeightEntity
import com.drarenix.zsxj.mainjobs.Run.io
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The per-user Room database through LocalRepository, on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner::class)
class LocalRepositoryTest {
    /**
     * One hour in milliseconds.
     */
    private val h = 3_600_000L
    private val noon = 1_710_043_200_000L // 2024-03-10 04:00 UTC = 12:00 at +8, the day the grouping queries use
    private lateinit var repo: LocalRepository

    @Before
    fun setUp() {
        // A random id from 1 to 1,000,000 keeps earlier tests' rows out of this test's database.
        AppDatabase.reset(AppContext.context, (Math.random() * 1e6).toInt() + 1)
        repo = LocalRepository()
    }

    /**
     * The fourth field is derived as step / 25, for example 300 → 12.
     */
    private fun tm(time: Long, step: Int, hr: Int) = TimingMeasurementEntity("M", time, step, step / 25, hr, 98, 120, 80, 20, 80, 36.5f)

    /**
     * Observes forever and polls until a non-null value arrives. A LiveData that only ever emits
     * null fails at the !! once the wait ends.
     */
    private fun <T> LiveData<T>.now(): T {
        var v: T? = null
        observeForever { v = it }
        AppHost.waitFor { v != null }
        return v!!
    }

    /** Timing measurements keep the first row of an hour (the hourly step difference rests on it); ranges take both ends. */
    @Test
    fun timingMeasurementsKeepFirstRowAndRangesIncludeBounds() {
        io {
        // The first row at noon is kept, and the later 999/99 row for the same time is dropped.
        repo.insertTimingMeasurementEntity(tm(noon, 300, 70))
        repo.insertTimingMeasurementEntity(tm(noon, 999, 99))
        repo.insertTimingMeasurementEntity(tm(noon + h, 200, 80))
        repo.insertTimingMeasurementEntity(tm(noon + 24 * h, 100, 60))
        // The range includes both ends, so noon and noon + h are both returned.
        assertEquals(listOf(300, 200), repo.getTimingMeasurementList(noon, noon + h).map { it.step })
        // The latest row is the one at noon + 24h, with heart rate 60.
        assertEquals(60, repo.getTimingMeasurementEntity()!!.heartRate)
        // Day grouping sums the steps: 300 + 200 = 500 on the first day and 100 on the next.
        assertEquals(listOf(500, 100), repo.getTimingMeasurementListByDay(noon, noon + 24 * h).map { it.step })
        // Both days fall in one month, so the month total is 600.
        assertEquals(listOf(600), repo.getTimingMeasurementListByMonth(noon, noon + 24 * h).map { it.step })
        // The range noon..noon selects only the noon row, which is then marked uploaded.
        repo.updateTimingMeasurementList(repo.getTimingMeasurementList(noon, noon).onEach { it.isUpload = true })
        }
        // Only the two rows not marked uploaded remain.
        assertEquals(listOf(noon + h, noon + 24 * h), repo.getTimingMeasurementEntityNotUpload().now().map { it.time }.sorted())
    }

    /** Weight and blood sugar replace a reading of the same time; temperature keeps the first until updated; averages per day/month. */
    @Test
    fun readingsReplaceOrKeepByTimeAndGroup() {
        io {
            repo.insertWeightEntity(WeightEntity("", noon, 70f))
            // A second weight at the same time replaces the first, leaving 71.
            repo.insertWeightEntity(WeightEntity("", noon, 71f))
            repo.insertWeightEntity(WeightEntity("", noon + h, 73f))
            assertEquals(listOf(71f, 73f), repo.getWeightList(noon, noon + h).map { it.weight })
            // The day average is (71 + 73) / 2 = 72.
            assertEquals(listOf(72f), repo.getWeightListByDay(noon, noon + h).map { it.weight })
            // The latest weight row, 73 at noon + h, is marked uploaded.
            repo.updateWeightEntity(repo.getWeightEntity()!!.copy(isUpload = true))
            repo.insertBloodSugarEntity(BloodSugarEntity("", noon, 5f))
            repo.insertBloodSugarEntity(BloodSugarEntity("", noon, 6f))
            repo.insertBloodSugarEntity(BloodSugarEntity("", noon + 24 * h, 8f))
            // 6 replaced 5 at noon, so the month average is (6 + 8) / 2 = 7.
            assertEquals(listOf(7f), repo.getBloodSugarListByMonth(noon, noon + 24 * h).map { it.bloodSugar })
            repo.insertMeasureTemperatureEntity(MeasureTemperatureEntity("", noon, 36.5f))
            // Temperature keeps the first value, so 39 is dropped.
            repo.insertMeasureTemperatureEntity(MeasureTemperatureEntity("", noon, 39f))
            assertEquals(36.5f, repo.getMeasureTemperatureEntityByTime(noon)!!.temperature)
            // An explicit update both changes the value and marks it uploaded.
            repo.updateMeasureTemperatureEntity(repo.getMeasureTemperatureEntityByTime(noon)!!.apply { temperature = 37f; isUpload = true })
            assertEquals(37f, repo.getMeasureTemperatureEntity()!!.temperature)
            assertEquals(listOf(noon + 0L), repo.getMeasureTemperatureList(noon, noon).map { it.time })
        }
        // Only the noon weight row is left to upload.
        assertEquals(listOf(noon), repo.getWeightEntityNotUpload().now().map { it.time })
        assertEquals(listOf(6f, 8f), repo.getBloodSugarEntityNotUpload().now().map { it.bloodSugar }.sorted())
        // The only temperature row was marked uploaded.
        assertEquals(emptyList<Long>(), repo.getMeasureTemperatureEntityNotUpload().now().map { it.time })
    }

    /** Devices and their current data are keyed by mac; cards come in sort order; sleep by time range. */
    @Test
    fun devicesCurrentDataCardsAndSleep() {
        io {
            repo.insertEquipment(EquipmentEntity("B", "Band B"))
            repo.insertEquipment(EquipmentEntity("A", "Band A"))
            // Update writes back the fetched row with its changed power.
            repo.updateEquipment(repo.getEquipmentByMac("A")!!.apply { power = 40 })
            assertEquals(40, repo.getEquipmentByMac("A")!!.power)
            repo.insertCurrentData(CurrentDataEntity("A", 100, 4, 1, 2, 3, 0))
            // A second current-data row for mac A replaces the first.
            repo.insertCurrentData(CurrentDataEntity("A", 250, 10, 1, 2, 3, 0))
            assertEquals(250, repo.getCurrentDataByMac("A")!!.step)
            assertEquals(250, repo.getCurrentDataByMac("")!!.step)
            repo.insertMotionList(listOf(MotionCardEntity(1, "心率", sort = 1), MotionCardEntity(0, "睡眠", sort = 2)))
            // Update moves card 1 behind card 0 and hides it.
            repo.updateMotion(MotionCardEntity(1, "心率", sort = 3, isShow = false))
            repo.insertSleepEntity(SleepEntity("A", noon, 1, 30))
            repo.insertSleepEntity(SleepEntity("A", noon + h, 2, 40))
            // The range noon - 1 .. noon + h - 1 takes only the noon row.
            assertEquals(listOf(30), repo.getSleepList(noon - 1, noon + h - 1).map { it.sleepTime })
            // The latest sleep row is the one at noon + h.
            assertEquals(40, repo.getSleepEntity()!!.sleepTime)
        }
        // Devices come back in mac order, even though B was inserted first.
        assertEquals(listOf("A", "B"), repo.getEquipmentList().now().map { it.mac })
        // Cards come back in sort order: card 0 (sort 2), then card 1 (sort 3).
        assertEquals(listOf(0 to true, 1 to false), repo.getMotionList().now().map { it.id to it.isShow })
        // Deleting by an entity that carries only the mac removes A's row.
        io { repo.deleteEquipment(EquipmentEntity("A", "")) ; assertNull(repo.getEquipmentByMac("A")) }
    }
}
