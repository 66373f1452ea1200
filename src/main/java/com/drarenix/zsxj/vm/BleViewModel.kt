/*
 * Holds the state of one connected band: the bound device, its latest daily totals, and the local
 * and server records built from what the band sends. Connection starts in succeeded or
 * autoConnect; succeeded stores the device, sends a time sync and registers BleAnalyzeCallback,
 * which passes this view model along with the device, and the handle methods turn band events into
 * database rows. Manual entries go through the add methods, and the upload methods send rows not
 * yet uploaded and mark them once the request is handled. Most work runs in launch blocks, except
 * the LiveData writes through value, which stay on the calling thread.
 */
package com.drarenix.zsxj.vm

import android.bluetooth.BluetoothGatt
import androidx.lifecycle.MutableLiveData
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.data.DataRepository
import com.drarenix.zsxj.data.LocalRepository
import com.drarenix.zsxj.entity.database.BloodSugarEntity
import com.drarenix.zsxj.entity.database.CurrentDataEntity
import com.drarenix.zsxj.entity.database.EquipmentEntity
import com.drarenix.zsxj.entity.database.MeasureTemperatureEntity
import com.drarenix.zsxj.entity.database.MotionCardEntity
import com.drarenix.zsxj.entity.database.SleepEntity
import com.drarenix.zsxj.entity.database.TimingMeasurementEntity
import com.drarenix.zsxj.entity.database.WeightEntity
import com.drarenix.zsxj.ext.handleRequest
import com.drarenix.zsxj.ext.jsonOf
import com.drarenix.zsxj.utils.DateUtils
import com.clj.fastble.BleManager
import com.clj.fastble.BleOrderBiz
import com.clj.fastble.FastBle
import com.clj.fastble.TimingMeasurementEvent
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.event.CurrentDataEvent
import com.clj.fastble.event.SleepEvent
import com.clj.fastble.event.measure.MeasureTemperatureEvent
import com.clj.fastble.exception.BleException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalmenix.frame.ext.LogLevel
import com.dalmenix.frame.ext.getSimpleClassName
import com.dalmenix.frame.ext.isIgnorable
import com.dalmenix.frame.ext.log
import com.dalmenix.frame.mvvm.BaseViewModel
import com.dalmenix.frame.utils.ThreadUtils
import androidx.lifecycle.viewModelScope
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * A top-level single-thread dispatcher, so every timing-measurement save from any instance runs
 * one after another, in the order it was launched.
 */
private val timingDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

class BleViewModel : BaseViewModel() {

    // Must stay declared above the m-prefixed fields, because their initializers read it in
    // declaration order while the object is built.
    internal var localRepository: LocalRepository = LocalRepository()

    // Swaps in a fresh, reset repository and points the four exposed fields at its lists again,
    // since they were copied from the old repository at construction; observers that subscribed to
    // the old objects keep the old ones.
    fun resetDatabase() {
        localRepository = LocalRepository().apply {
            reset()

            mTimingMeasurementEntityNotUpload = timingMeasurementEntityNotUpload
            mMeasureTemperatureEntityNotUpload = measureTemperatureEntityNotUpload
            mBloodSugarEntityNotUpload = bloodSugarEntityNotUpload
            mEquipmentList = equipmentList
        }
    }

    // Rows not yet uploaded, taken from the repository; uploadTimingMeasurement receives lists
    // like this and sends them.
    var mTimingMeasurementEntityNotUpload = localRepository.timingMeasurementEntityNotUpload

    var mMeasureTemperatureEntityNotUpload =
        localRepository.measureTemperatureEntityNotUpload

    var mBloodSugarEntityNotUpload = localRepository.bloodSugarEntityNotUpload

    var mEquipmentList = localRepository.equipmentList

    // Position in mEquipmentList of the device auto() is trying; 0 also means no auto-connect
    // cycle is running, which autoConnect checks.
    private var mAutoIndex: Int = 0

    // The connected band, or null; every band command and handler reads it first and does nothing
    // when it is null.
    val bleDevice = MutableLiveData<BleDevice?>()
    val currentDataEvent = MutableLiveData<CurrentDataEntity?>()

    // Fills each card with the latest entry of each of the four kinds and one shared date, then
    // hands the same list to callback in the last block passed to launch.
    fun setMotionList(list: List<MotionCardEntity>, callback: (List<MotionCardEntity>) -> Unit) {
        launch(
            {
                val timingMeasurementEntity = localRepository.getTimingMeasurementEntity()
                val measureTemperatureEntity = localRepository.getMeasureTemperatureEntity()
                val weightEntity = localRepository.getWeightEntity()
                val bloodSugarEntity = localRepository.getBloodSugarEntity()
                // The date comes from the first entity found in this order: timing, temperature,
                // weight, blood sugar, else today. For example, with no timing entry but a
                // temperature at some time, every card gets that temperature's day, even if a
                // newer weight exists.
                val string = when {
                    timingMeasurementEntity != null -> {
                        DateUtils.longToString(timingMeasurementEntity.time, "yyyy-MM-dd")
                    }
                    measureTemperatureEntity != null -> {
                        DateUtils.longToString(measureTemperatureEntity.time, "yyyy-MM-dd")
                    }
                    weightEntity != null -> {
                        DateUtils.longToString(weightEntity.time, "yyyy-MM-dd")
                    }
                    bloodSugarEntity != null -> {
                        DateUtils.longToString(bloodSugarEntity.time, "yyyy-MM-dd")
                    }
                    else -> {
                        DateUtils.longToString(System.currentTimeMillis(), "yyyy-MM-dd")
                    }
                }
                list.forEach {
                    it.date = string
                    it.setValue(
                        timingMeasurementEntity,
                        measureTemperatureEntity,
                        weightEntity,
                        bloodSugarEntity
                    )
                }
            },
            {
            },
            {
                callback.invoke(list)
            }
        )
    }

    fun initData() {
        launch({
            val bleDevice = bleDevice.value
            // Without a device the lookup runs with an empty mac.
            currentDataEvent.postValue(
                localRepository.getCurrentDataByMac(
                    bleDevice?.mac ?: ""
                )
            )
        })
    }

    // A null device is ignored. With a device, the equipment row and the server record are written
    // in the background, while the device, time sync and message listener are set at once on the
    // caller's thread.
    fun succeeded(device: BleDevice?) {
        if (device != null) {
            launch({
                localRepository.insertEquipment(EquipmentEntity(device.mac, device.name))
                val body = jsonOf(
                    "mac" to device.mac,
                    "modelName" to device.name,
                    "brand" to device.name,
                )
                DataRepository.addEquipment(body)
            })
            // Set before the two band calls below, so handlers fired by the listener already see
            // the device.
            bleDevice.value = device
            BleOrderBiz.setTimeSync(device, mBleWriteCallback)
            FastBle.getBleMessage(device, BleAnalyzeCallback(device, this))
        }
    }

    fun isConnected(): Boolean = if (bleDevice.value != null) {
        BleManager.getInstance().isConnected(bleDevice.value)
    } else {
        false
    }

    // Only clears the device when the manager still reports it connected; otherwise bleDevice
    // keeps its value.
    fun disconnect() {
        bleDevice.value?.let {
            if (BleManager.getInstance().isConnected(it)) {
                BleManager.getInstance().disconnect(it)
                bleDevice.postValue(null)
            }
        }
    }

    fun unbinding(entity: EquipmentEntity) {
        launch({
            unbindEquipment(entity)
        })
    }

    /**
     * Drops the link first when this is the current band, then the local row, then the server's.
     */
    private suspend fun unbindEquipment(entity: EquipmentEntity) {
        // disconnect runs on the main thread. The local and server deletes that follow run whether
        // or not this band was connected.
        if (bleDevice.value?.mac == entity.mac) withContext(Dispatchers.Main) { disconnect() }
        localRepository.deleteEquipment(entity)
        DataRepository.deleteEquipment(entity.mac)
    }

    // Starts a cycle only when nothing is connected and no cycle is under way; it tries the device
    // at mAutoIndex (0), and onConnectFail moves through the rest.
    fun autoConnect() {
        if (!isConnected() && mAutoIndex == 0) {
            mEquipmentList.value?.let {
                if (mAutoIndex < it.size) {
                    auto(it[mAutoIndex])
                }
            }
        }
    }

    // Connects by mac and chains on failure: with three bound devices that all fail, the index
    // goes 0, 1, 2, then back to 0 with no further attempt until autoConnect runs again.
    private fun auto(entity: EquipmentEntity) {
        BleManager.getInstance().connect(entity.mac, object : BleGattCallback() {
            override fun onStartConnect(bleDevice: BleDevice) {
                // The log tag is the simple class name of the first stack frame that isIgnorable
                // rejects, or empty when none is found.
                val tag = Thread.currentThread().stackTrace
                    .firstOrNull { !it.isIgnorable() }?.getSimpleClassName() ?: ""
                log(LogLevel.ERROR, tag, "自动连接-开始连接", null)
            }

            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException) {
                val tag = Thread.currentThread().stackTrace
                    .firstOrNull { !it.isIgnorable() }?.getSimpleClassName() ?: ""
                log(LogLevel.ERROR, tag, "自动连接-连接失败", null)
                // Fall through to the next bound device
                mEquipmentList.value?.let {
                    // Any exception from indexing or connecting is caught and dropped, so a list
                    // that shrank mid-cycle ends the chain quietly.
                    try {
                        if (mAutoIndex + 1 < it.size) {
                            mAutoIndex++
                            auto(it[mAutoIndex])
                        } else {
                            mAutoIndex = 0
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onConnectSuccess(
                bleDevice: BleDevice,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                val tag = Thread.currentThread().stackTrace
                    .firstOrNull { !it.isIgnorable() }?.getSimpleClassName() ?: ""
                log(LogLevel.ERROR, tag, "自动连接-连接成功", null)
                // Resetting to 0 lets the next autoConnect start a new cycle after this link
                // drops.
                mAutoIndex = 0
                succeeded(bleDevice)
            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                device: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                // Clears the device on any disconnect of this auto connection, active or not.
                bleDevice.value = null
                val tag = Thread.currentThread().stackTrace
                    .firstOrNull { !it.isIgnorable() }?.getSimpleClassName() ?: ""
                log(LogLevel.ERROR, tag, "自动连接-连接断开", null)
            }
        })
    }

    // Stores the level on the equipment row of the connected band; nothing happens without a
    // device or a matching row.
    fun updateBattery(power: Int) {
        launch({
            this@BleViewModel.bleDevice.value?.let {
                localRepository.getEquipmentByMac(it.mac)?.let { pEquipmentEntity ->
                    pEquipmentEntity.power = power
                    localRepository.updateEquipment(pEquipmentEntity)
                }
            }
        })
    }

    fun setTimeSync() {
        bleDevice.value?.let {
            BleOrderBiz.setTimeSync(it, mBleWriteCallback)
        }
    }

    // Asks for heart-rate data from now and sleep data from 86,400,000 ms (24 hours) back, then
    // records the request time.
    fun setSyncDataHr() {
        bleDevice.value?.let {
            BleOrderBiz.setSyncDataHr(System.currentTimeMillis(), it, mBleWriteCallback)
            BleOrderBiz.syncSleepData(
                System.currentTimeMillis() - 1000 * 60 * 60 * 24,
                it,
                mBleWriteCallback
            )

            CacheConstant.lastObtainTime = System.currentTimeMillis()
        }
    }

    fun syncSleepData() {
        bleDevice.value?.let {
            BleOrderBiz.syncSleepData(
                System.currentTimeMillis() - 1000 * 60 * 60 * 24,
                it,
                mBleWriteCallback
            )
        }
    }

    // Sends the measure command with 0x01, then after 60,000 ms the same command with 0x00 to the
    // device captured here, even if bleDevice has changed or cleared meanwhile.
    fun setOnceOrRealTimeMeasure() {
        bleDevice.value?.let { pBleDevice ->
            BleOrderBiz.setOnceOrRealTimeMeasure(
                0x0a,
                0x01,
                pBleDevice,
                mBleWriteCallback
            )
            ThreadUtils.runOnUiThreadDelayed({
                BleOrderBiz.setOnceOrRealTimeMeasure(
                    0x0a,
                    0x00,
                    pBleDevice,
                    mBleWriteCallback
                )
            }, 1000 * 60)
        }
    }

    fun findBand() {
        bleDevice.value?.let {
            BleOrderBiz.findBand(it, mBleWriteCallback)
        }
    }

    fun getClassicMac() {
        bleDevice.value?.let {
            BleOrderBiz.getClassicMac(it, mBleWriteCallback)
        }
    }

    // The entity is built from the event and the current mac; currentDataEvent is set at once on
    // the calling thread, and the row is saved in the background.
    fun handleCurrentData(event: CurrentDataEvent?) {
        if (bleDevice.value != null && event != null) {
            val currentDataEntity = CurrentDataEntity(
                bleDevice.value!!.mac,
                event.step,
                event.kcal,
                event.shallowSleep,
                event.deepSleep,
                event.sleepTime,
                event.soberCount
            )
            currentDataEvent.value = currentDataEntity
            launch({
                localRepository.insertCurrentData(
                    currentDataEntity
                )
            })
        }
    }

    // The reading's time is built from the event's date fields; cards are told to refresh only
    // after the row is stored.
    fun handleMeasureTemperature(event: MeasureTemperatureEvent?) {
        if (bleDevice.value != null && event != null) {
            val measureTemperatureEntity = MeasureTemperatureEntity(
                bleDevice.value!!.mac,
                DateUtils.stringToLong(
                    event.year,
                    event.month,
                    event.day,
                    event.hour,
                    event.min
                ),
                event.temperature
            )
            launch({
                localRepository.insertMeasureTemperatureEntity(measureTemperatureEntity)
                LiveEventBus.get<Any>("event_update_card").post(Any())
            })
        }
    }

    /**
     * Each hour's steps are the day's total minus the hours already saved, so the events are saved
     * one at a time, in the order they came.
     */
    @Synchronized
    fun handleTimingMeasurement(event: TimingMeasurementEvent?) {
        if (bleDevice.value != null && event != null) {
            viewModelScope.launch(timingDispatcher) {
                // A failed save is caught and dropped, so the error does not escape the coroutine.
                runCatching { saveTimingMeasurement(event) }
            }
        }
    }

    // Time is built from the event's date fields like the temperature handler; the row keeps the
    // event's sleepId and sleepTime.
    fun handleSleep(event: SleepEvent?) {
        if (bleDevice.value != null && event != null) {
            val sleepEntity = SleepEntity(
                bleDevice.value!!.mac,
                DateUtils.stringToLong(
                    event.year,
                    event.month,
                    event.day,
                    event.hour,
                    event.minute
                ),
                event.sleepId,
                event.sleepTime
            )
            launch({
                localRepository.insertSleepEntity(sleepEntity)
            })
        }
    }

    // Acts as insert-or-update keyed by time. A new row gets the current mac or an empty one; an
    // existing row gets the new value and loses its uploaded mark so it will be sent again.
    // callback runs on the main thread after the card refresh is posted.
    fun addTemperature(time: Long, temperature: Float, callback: () -> Unit) {
        launch({
            val measureTemperatureEntity =
                localRepository.getMeasureTemperatureEntityByTime(time)
            if (measureTemperatureEntity == null) {
                localRepository.insertMeasureTemperatureEntity(
                    MeasureTemperatureEntity(
                        this@BleViewModel.bleDevice.value?.mac ?: "",
                        time,
                        temperature
                    )
                )
            } else {
                measureTemperatureEntity.temperature = temperature
                measureTemperatureEntity.isUpload = false
                localRepository.updateMeasureTemperatureEntity(
                    measureTemperatureEntity
                )
            }
            LiveEventBus.get<Any>("event_update_card").post(Any())
            withContext(Dispatchers.Main) {
                callback()
            }
        })
    }

    // The entity, and so the mac, is taken on the caller's thread before launch. The weight is
    // saved locally, then sent with markTime formatted to the second, then cards refresh and
    // callback runs on the main thread.
    fun addWeight(time: Long, weight: Float, callback: () -> Unit) {
        val weightEntity = WeightEntity(bleDevice.value?.mac ?: "", time, weight)
        launch({
            localRepository.insertWeightEntity(weightEntity)
            DataRepository.uploadWeight(
                jsonOf(
                    "markTime" to DateUtils.longToString(time, "yyyy-MM-dd HH:mm:ss"),
                    "weight" to weight
                )
            )
            LiveEventBus.get<Any>("event_update_card").post(Any())
            withContext(Dispatchers.Main) {
                callback()
            }
        })

    }

    // Saved locally only; there is no server call here, unlike addWeight.
    fun addBloodSugar(time: Long, bloodSugar: Float, callback: () -> Unit) {
        val bloodSugarEntity = BloodSugarEntity(
            bleDevice.value?.mac ?: "",
            time,
            bloodSugar
        )
        launch({
            localRepository.insertBloodSugarEntity(bloodSugarEntity)
            LiveEventBus.get<Any>("event_update_card").post(Any())
            withContext(Dispatchers.Main) {
                callback()
            }
        })
    }

    // A null list is ignored. Each row is marked uploaded inside the block given to handleRequest,
    // so rows are marked only if that block runs.
    fun uploadWeight(list: List<WeightEntity>?) {
        list?.let { mWeightEntityList ->
            launch({
                val body = jsonOf(
                    mWeightEntityList
                )
                val weightUpload = DataRepository.uploadWeight(body)
                this@BleViewModel.handleRequest(weightUpload) {
                    mWeightEntityList.forEach {
                        localRepository.updateWeightEntity(it.apply {
                            isUpload = true
                        })
                    }
                }
            })
        }
    }

    fun uploadBloodSugar(list: List<BloodSugarEntity>?) {
    }

    /**
     * The not-uploaded lists re-emit before sent rows are marked, so uploads run one at a time and each sends
     * only the rows that are still stored unmarked, with the values it was given.
     */
    private val mUploadMutex = Mutex()

    // Holds the lock through read, send and marking, and the same lock guards
    // uploadTimingMeasurement, so uploads of the two kinds also wait for each other.
    fun uploadTemperature(list: List<MeasureTemperatureEntity>?) {
        // Same as uploadWeight; an empty list has nothing to send.
        list?.takeIf { it.isNotEmpty() }?.let { emitted ->
            launch({
                mUploadMutex.withLock {
                    // Re-reads the stored rows between the earliest and latest emitted time and
                    // keeps only emitted rows equal to one of them. For times 100, 200 and 300 the
                    // query covers 100..300, and if the row at 200 no longer matches, only 100 and
                    // 300 are sent. Matching uses the entities' equals.
                    val mList = emitted.intersect(localRepository.getMeasureTemperatureList(emitted.minOf { it.time }, emitted.maxOf { it.time }).toSet()).toList()
                    if (mList.isEmpty()) return@withLock
                    val temperatureUpload = DataRepository.uploadTemperature(jsonOf(mList))
                    this@BleViewModel.handleRequest(temperatureUpload) {
                        // onEach sets the flag on the emitted objects themselves before they are
                        // written back.
                        localRepository.updateMeasureTemperatureEntity(mList.onEach { it.isUpload = true })
                    }
                }
            })
        }
    }

    // Same steps as uploadTemperature, for timing rows and the comprehensive endpoint.
    fun uploadTimingMeasurement(list: List<TimingMeasurementEntity>?) {
        list?.takeIf { it.isNotEmpty() }?.let { emitted ->
            launch({
                mUploadMutex.withLock {
                    // Example: emitted rows at 10, 20 and 30 give a query over 10..30; rows
                    // already marked and stored differently are left out of the send.
                    val mList = emitted.intersect(localRepository.getTimingMeasurementList(emitted.minOf { it.time }, emitted.maxOf { it.time }).toSet()).toList()
                    if (mList.isEmpty()) return@withLock
                    val comprehensiveUpload = DataRepository.uploadComprehensive(jsonOf(mList))
                    this@BleViewModel.handleRequest(comprehensiveUpload) {
                        localRepository.updateTimingMeasurementList(mList.onEach { it.isUpload = true })
                    }
                }
            })
        }
    }


    // Shared callback for all commands written to the band; results are not handled
    private val mBleWriteCallback by lazy {
        // Created on first use; every command in this class passes this one instance.
        object : BleWriteCallback() {
            override fun onWriteSuccess(current: Int, total: Int, justWrite: ByteArray?) {
            }

            override fun onWriteFailure(exception: BleException?) {
            }
        }
    }


}
