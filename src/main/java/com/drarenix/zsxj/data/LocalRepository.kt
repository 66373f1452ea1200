/*
 * Gives the rest of the app one object for local storage: every method forwards its arguments, at
 * most wrapped in a list, to one of eight DAOs taken from
 * AppDatabase.getInstance(AppContext.context) and returns that DAO's result unchanged, with only
 * getCurrentDataByMac choosing between two queries. The DAO fields are filled when the repository
 * is constructed and kept until reset() fetches them again from whatever getInstance returns at
 * that moment. Reads come in two shapes: LiveData lists that callers observe, and nullable values
 * or plain lists handed back at once. Writes are insert and update calls, with delete only for
 * equipment.
 */
package com.drarenix.zsxj.data

import androidx.lifecycle.LiveData

import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.data.database.AppDatabase
import com.drarenix.zsxj.data.database.BloodSugarDao
import com.drarenix.zsxj.data.database.CurrentDataDao
import com.drarenix.zsxj.data.database.EquipmentDao
import com.drarenix.zsxj.data.database.MeasureTemperatureDao
import com.drarenix.zsxj.data.database.MotionCardDao
import com.drarenix.zsxj.data.database.SleepDao
import com.drarenix.zsxj.data.database.TimingMeasurementDao
import com.drarenix.zsxj.data.database.WeightDao
import com.drarenix.zsxj.entity.database.BloodSugarEntity
import com.drarenix.zsxj.entity.database.CurrentDataEntity
import com.drarenix.zsxj.entity.database.EquipmentEntity
import com.drarenix.zsxj.entity.database.MeasureTemperatureEntity
import com.drarenix.zsxj.entity.database.MotionCardEntity
import com.drarenix.zsxj.entity.database.SleepEntity
import com.drarenix.zsxj.entity.database.TimingMeasurementEntity
import com.drarenix.zsxj.entity.database.WeightEntity

class LocalRepository {


    /**
     * These initializers run when the repository is constructed, so AppContext.context must
     * already be set by then; each field calls getInstance separately rather than sharing one
     * local.
     */
    private var motionDao: MotionCardDao = AppDatabase.getInstance(AppContext.context).motionDao()
    private var equipmentDao: EquipmentDao = AppDatabase.getInstance(AppContext.context).equipmentDao()
    private var currentDataDao: CurrentDataDao = AppDatabase.getInstance(AppContext.context).currentDataDao()
    private var measureTemperatureDao: MeasureTemperatureDao = AppDatabase.getInstance(AppContext.context).measureTemperatureDao()
    private var weightDao: WeightDao = AppDatabase.getInstance(AppContext.context).weightDao()
    private var bloodSugarDao: BloodSugarDao = AppDatabase.getInstance(AppContext.context).bloodSugarDao()
    private var timingMeasurementDao: TimingMeasurementDao = AppDatabase.getInstance(AppContext.context).timingMeasurementDao()
    private var sleepDao: SleepDao = AppDatabase.getInstance(AppContext.context).sleepDao()

    /**
     * Replaces all eight DAO references with ones from the current getInstance result; until this
     * runs, every method keeps using the DAOs captured at construction or at the previous reset.
     */
    fun reset() {
        motionDao = AppDatabase.getInstance(AppContext.context).motionDao()
        equipmentDao = AppDatabase.getInstance(AppContext.context).equipmentDao()
        currentDataDao = AppDatabase.getInstance(AppContext.context).currentDataDao()
        measureTemperatureDao = AppDatabase.getInstance(AppContext.context).measureTemperatureDao()
        weightDao = AppDatabase.getInstance(AppContext.context).weightDao()
        bloodSugarDao = AppDatabase.getInstance(AppContext.context).bloodSugarDao()
        timingMeasurementDao = AppDatabase.getInstance(AppContext.context).timingMeasurementDao()
        sleepDao = AppDatabase.getInstance(AppContext.context).sleepDao()
    }

    // Property forms of the LiveData getters that BleViewModel reads; renamed on the JVM so they
    // do not clash with the get functions.
    @get:JvmName("timingMeasurementNotUpload") val timingMeasurementEntityNotUpload get() = getTimingMeasurementEntityNotUpload()
    /**
     * Each read of these properties calls the matching get function again, so nothing is cached
     * here and every access asks the DAO anew.
     */
    @get:JvmName("measureTemperatureNotUpload") val measureTemperatureEntityNotUpload get() = getMeasureTemperatureEntityNotUpload()
    @get:JvmName("bloodSugarNotUpload") val bloodSugarEntityNotUpload get() = getBloodSugarEntityNotUpload()
    @get:JvmName("equipmentLiveList") val equipmentList get() = getEquipmentList()

    /**
     * Motion cards are written either in bulk (insertMotionList, updateMotionList) or one at a
     * time through updateMotion, and are read only through this LiveData.
     */
    fun getMotionList(): LiveData<List<MotionCardEntity>> {
        return motionDao.getMotionList()
    }

    fun insertMotionList(list: List<MotionCardEntity>) {
        motionDao.insert(list)
    }

    fun updateMotion(entity: MotionCardEntity) {
        motionDao.update(entity)
    }

    fun updateMotionList(list: List<MotionCardEntity>) {
        motionDao.update(list)
    }

    fun getEquipmentList(): LiveData<List<EquipmentEntity>>{
        return equipmentDao.getEquipmentList()
    }

    /**
     * Unlike getEquipmentList this gives a one-off value rather than LiveData, and passes on the
     * DAO's nullable result as is, so callers must handle null.
     */
    fun getEquipmentByMac(mac: String):EquipmentEntity?{
        return  equipmentDao.getEquipmentByMac(mac)
    }

    fun insertEquipment(entity: EquipmentEntity) {
        equipmentDao.insert(entity)
    }

    fun updateEquipment(entity: EquipmentEntity) {
        equipmentDao.update(entity)
    }

    fun deleteEquipment(entity:EquipmentEntity){
        equipmentDao.delete(entity)
    }

    /**
     * Only an empty mac switches to getCurrentDataByFirst; for example "" takes that branch, while
     * " " is passed to getCurrentDataByMac as a mac value.
     */
    fun getCurrentDataByMac(mac: String):CurrentDataEntity?{
        return if(mac.isEmpty()){
            currentDataDao.getCurrentDataByFirst()
        }else{
            currentDataDao.getCurrentDataByMac(mac)
        }
    }

    fun insertCurrentData(entity: CurrentDataEntity){
        currentDataDao.insert(entity)
    }

    fun getMeasureTemperatureEntity():MeasureTemperatureEntity?{
        return measureTemperatureDao.getMeasureTemperatureEntity()
    }
    fun getMeasureTemperatureEntityByTime(startTime: Long):MeasureTemperatureEntity?{
        return measureTemperatureDao.getMeasureTemperatureEntityByTime(startTime)
    }
    /**
     * Also reachable as the measureTemperatureEntityNotUpload property, which calls this function
     * on every read.
     */
    fun getMeasureTemperatureEntityNotUpload():LiveData<List<MeasureTemperatureEntity>>{
        return measureTemperatureDao.getMeasureTemperatureEntityNotUpload()
    }
    fun insertMeasureTemperatureEntity(entity: MeasureTemperatureEntity){
        measureTemperatureDao.insert(entity)
    }
    fun updateMeasureTemperatureEntity(entity: MeasureTemperatureEntity){
        measureTemperatureDao.update(entity)
    }
    /**
     * Overload of the single-entity update above that takes a list and hands it to the DAO's list
     * update in one call.
     */
    fun updateMeasureTemperatureEntity(list:List<MeasureTemperatureEntity>){
        measureTemperatureDao.update(list)
    }
    /**
     * These three range queries take the same startTime and endTime pair and differ only in which
     * DAO query they call; how ByDay and ByMonth differ from the plain query is decided in the
     * DAO.
     */
    fun getMeasureTemperatureList(startTime: Long,endTime:Long):List<MeasureTemperatureEntity>{
        return measureTemperatureDao.getMeasureTemperatureList(startTime,endTime)
    }

    fun getMeasureTemperatureListByDay(startTime: Long,endTime:Long):List<MeasureTemperatureEntity>{
        return measureTemperatureDao.getMeasureTemperatureListByDay(startTime,endTime)
    }
    fun getMeasureTemperatureListByMonth(startTime: Long,endTime:Long):List<MeasureTemperatureEntity>{
        return measureTemperatureDao.getMeasureTemperatureListByMonth(startTime,endTime)
    }



    fun getWeightEntity():WeightEntity?{
        return weightDao.getWeightEntity()
    }
    fun getWeightEntityNotUpload():LiveData<List<WeightEntity>>{
        return weightDao.getWeightEntityNotUpload()
    }
    fun insertWeightEntity(entity: WeightEntity){
        weightDao.insert(entity)
    }
    fun updateWeightEntity(list: List<WeightEntity>){
        weightDao.update(list)
    }
    /**
     * Wraps the entity in a one-element list, so a single weight goes through the same DAO list
     * update as updateWeightEntity(list); as an expression body its return type is whatever that
     * update returns.
     */
    fun updateWeightEntity(entity: WeightEntity) = weightDao.update(listOf(entity))
    fun getWeightList(startTime: Long,endTime:Long):List<WeightEntity>{
        return weightDao.getWeightList(startTime,endTime)
    }
    fun getWeightListByDay(startTime: Long,endTime:Long):List<WeightEntity>{
        return weightDao.getWeightListByDay(startTime,endTime)
    }
    fun getWeightListByMonth(startTime: Long,endTime:Long):List<WeightEntity>{
        return weightDao.getWeightListByMonth(startTime,endTime)
    }

    fun getBloodSugarEntity():BloodSugarEntity?{
        return bloodSugarDao.getBloodSugarEntity()
    }
    /**
     * Also exposed as the bloodSugarEntityNotUpload property; like the other NotUpload getters it
     * hands back the DAO's LiveData without filtering it here.
     */
    fun getBloodSugarEntityNotUpload():LiveData<List<BloodSugarEntity>>{
        return bloodSugarDao.getBloodSugarEntityNotUpload()
    }
    fun insertBloodSugarEntity(entity: BloodSugarEntity){
        bloodSugarDao.insert(entity)
    }
    /**
     * Blood sugar follows the same pattern as weight and temperature: a plain range query plus
     * ByDay and ByMonth variants over the same time bounds.
     */
    fun getBloodSugarList(startTime: Long,endTime:Long):List<BloodSugarEntity>{
        return bloodSugarDao.getBloodSugarList(startTime,endTime)
    }
    fun getBloodSugarListByDay(startTime: Long,endTime:Long):List<BloodSugarEntity>{
        return bloodSugarDao.getBloodSugarListByDay(startTime,endTime)
    }
    fun getBloodSugarListByMonth(startTime: Long,endTime:Long):List<BloodSugarEntity>{
        return bloodSugarDao.getBloodSugarListByMonth(startTime,endTime)
    }

    fun insertTimingMeasurementEntity(entity: TimingMeasurementEntity) {
        timingMeasurementDao.insert(entity)
    }

    /**
     * The parameter named entity is a list; all of it goes to the DAO in a single update call.
     */
    fun updateTimingMeasurementList(entity: List<TimingMeasurementEntity>) {
        timingMeasurementDao.update(entity)
    }

    fun getTimingMeasurementEntity(): TimingMeasurementEntity? {
        return timingMeasurementDao.getTimingMeasurementEntity()
    }

    /**
     * Backs the timingMeasurementEntityNotUpload property declared above.
     */
    fun getTimingMeasurementEntityNotUpload(): LiveData<List<TimingMeasurementEntity>> {
        return timingMeasurementDao.getTimingMeasurementEntityNotUpload()
    }

    fun getTimingMeasurementList(startTime: Long, endTime: Long): List<TimingMeasurementEntity> {
        return timingMeasurementDao.getTimingMeasurementList(startTime, endTime)
    }

    fun getTimingMeasurementListByDay(startTime: Long, endTime: Long): List<TimingMeasurementEntity> {
        return timingMeasurementDao.getTimingMeasurementListByDay(startTime, endTime)
    }

    fun getTimingMeasurementListByMonth(startTime: Long, endTime: Long): List<TimingMeasurementEntity> {
        return timingMeasurementDao.getTimingMeasurementListByMonth(startTime, endTime)
    }

    /**
     * Sleep records offer only insert, a single nullable lookup and one range query, with no ByDay
     * or ByMonth variants.
     */
    fun insertSleepEntity(entity: SleepEntity) {
        sleepDao.insert(entity)
    }

    fun getSleepEntity(): SleepEntity? {
        return sleepDao.getSleepEntity()
    }

    fun getSleepList(startTime: Long, endTime: Long): List<SleepEntity> {
        return sleepDao.getSleepList(startTime, endTime)
    }
}
