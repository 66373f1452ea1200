/*
 * Drives the home screen's day, week, month and year views. It keeps a chosen period type and a
 * reference date, steps that date backward or forward, and loads locally stored records (timed
 * measurements, temperature, weight, blood sugar, sleep) for the period the date falls in. Each
 * loader reads mDateType and mDayValue and turns them into a start and end timestamp through
 * DateUtils. It then queries LocalRepository inside launch and posts the list to its own LiveData
 * for the view to observe. mDateType must be set before any step or loader call, because a null
 * type makes them do nothing. Articles come from DataRepository by location code, and the current
 * week's records from getTimingMeasurementListByDay go back through a callback rather than
 * LiveData.
 */
package com.drarenix.zsxj.ui.index

import androidx.lifecycle.MutableLiveData
import com.drarenix.zsxj.constant.DateType
import com.drarenix.zsxj.data.DataRepository
import com.drarenix.zsxj.data.LocalRepository
import com.drarenix.zsxj.entity.database.BloodSugarEntity
import com.drarenix.zsxj.entity.database.MeasureTemperatureEntity
import com.drarenix.zsxj.entity.database.SleepEntity
import com.drarenix.zsxj.entity.database.TimingMeasurementEntity
import com.drarenix.zsxj.entity.database.WeightEntity
import com.drarenix.zsxj.entity.http.ArticleEntity
import com.drarenix.zsxj.ext.handleRequest
import com.drarenix.zsxj.utils.DateUtils
import com.dalmenix.frame.mvvm.BaseViewModel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @描述 首页Day、Week、Month、Year的ViewModel
 */
class DateViewModel : BaseViewModel() {
    /**
     * Built on first use, so a view model that never loads anything never creates a repository.
     */
    private val localRepository: LocalRepository by lazy { LocalRepository() }

    //类型
    val mDateType = MutableLiveData<DateType>()

    //当前Date值
    val mDayValue = MutableLiveData<Date>(Date())

    /**
     * Each load replaces the whole list with postValue, so observers get the full set for the
     * current period rather than additions to the previous one.
     */
    val mTimingMeasurementList = MutableLiveData<List<TimingMeasurementEntity>>()
    val mMeasureTemperatureEntity = MutableLiveData<List<MeasureTemperatureEntity>>()
    val mWeightEntity = MutableLiveData<List<WeightEntity>>()
    val mBloodSugarEntity = MutableLiveData<List<BloodSugarEntity>>()
    val mSleepEntity = MutableLiveData<List<SleepEntity>>()
    /**
     * Filled only by getArticle and independent of the selected type and date.
     */
    val articleList = MutableLiveData<List<ArticleEntity>>()

    //前一个
    fun prevDate() {
        // mDayValue.value is the last value actually applied. postValue applies on the main thread
        // later, so two calls before that happens both start from the same date and only one step
        // shows. A loader called right after this one still sees the old date, so reload from an
        // observer of mDayValue.
        when (mDateType.value) {
            // With no type chosen the date is left as it is.
            null -> {}
            DateType.DAY -> {
                // The step size follows the type: one day here, then one week, month or year in
                // the branches below.
                mDayValue.postValue(DateUtils.prevDay(mDayValue.value))
            }
            DateType.WEEK -> {
                mDayValue.postValue(DateUtils.prevWeek(mDayValue.value))
            }
            DateType.MONTH -> {
                mDayValue.postValue(DateUtils.prevMonth(mDayValue.value))
            }
            DateType.YEAR -> {
                mDayValue.postValue(DateUtils.prevYear(mDayValue.value))
            }
        }
    }

    //后一个
    fun nextDate() {
        // Mirror of prevDate with the same postValue timing rule; a null type also leaves the date
        // unchanged.
        when (mDateType.value) {
            null -> {}
            DateType.DAY -> {
                mDayValue.postValue(DateUtils.nextDay(mDayValue.value))
            }
            DateType.WEEK -> {
                mDayValue.postValue(DateUtils.nextWeek(mDayValue.value))
            }
            DateType.MONTH -> {
                mDayValue.postValue(DateUtils.nextMonth(mDayValue.value))
            }
            DateType.YEAR -> {
                mDayValue.postValue(DateUtils.nextYear(mDayValue.value))
            }
        }
    }

    /**
     * Derives a time window from the current type and date and queries timed measurements in it.
     * The temperature, weight and blood sugar loaders below repeat this scheme exactly, while
     * getSleepList shifts its windows.
     */
    fun getTimingMeasurementList() {
        // The query runs inside BaseViewModel's launch. Results are delivered with postValue,
        // which may be called from any thread.
        launch({
            // Type and date are read when the block runs, so a date posted after that needs
            // another call to take effect.
            when (mDateType.value) {
                null -> {}
                DateType.DAY -> {
                    // The day is reduced to yyyy-MM-dd and given the times 00:00:00 and 23:59:59.
                    // For a date on the 10th, the window runs from the 10th at 00:00:00 to the
                    // 10th at 23:59:59.
                    val dateString = DateUtils.dateToString(mDayValue.value, "yyyy-MM-dd")
                    val startTime = DateUtils.stringToLong(
                        dateString + " 00:00:00", "yyyy-MM-dd HH:mm:ss"
                    )
                    // Built from the same dateString as the start, so both bounds fall on one
                    // calendar day.
                    val endTime = DateUtils.stringToLong(dateString + " 23:59:59", "yyyy-MM-dd HH:mm:ss")
                    mTimingMeasurementList.postValue(
                        localRepository.getTimingMeasurementList(startTime, endTime)
                    )
                }
                DateType.WEEK -> {
                    // Index 0 of the returned list supplies the start day and index 1 the end day.
                    // Only their dates are kept; the times are reset to the start and end of the
                    // day.
                    val dateList = DateUtils.getWeek(mDayValue.value)
                    val startTime = DateUtils.stringToLong(
                        DateUtils.dateToString(
                            dateList[0],
                            "yyyy-MM-dd"
                        ) + " 00:00:00",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    // Pairing the end day with 23:59:59 keeps all of that last day inside the
                    // window.
                    val endTime = DateUtils.stringToLong(
                        DateUtils.dateToString(
                            dateList[1],
                            "yyyy-MM-dd"
                        ) + " 23:59:59",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    mTimingMeasurementList.postValue(
                        localRepository.getTimingMeasurementList(startTime, endTime)
                    )
                }
                DateType.MONTH -> {
                    // Same shape as the week branch, with the bounds taken from getMonth.
                    val dateList = DateUtils.getMonth(mDayValue.value)
                    val startTime = DateUtils.stringToLong(
                        DateUtils.dateToString(
                            dateList[0],
                            "yyyy-MM-dd"
                        ) + " 00:00:00",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    val endTime = DateUtils.stringToLong(
                        DateUtils.dateToString(
                            dateList[1],
                            "yyyy-MM-dd"
                        ) + " 23:59:59",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    mTimingMeasurementList.postValue(
                        localRepository.getTimingMeasurementList(startTime, endTime)
                    )
                }
                DateType.YEAR -> {
                    // Only the year is kept, so the window is January 1 at 00:00:00 through
                    // December 31 at 23:59:59 of that year, whatever day mDayValue holds.
                    val dateString = DateUtils.dateToString(mDayValue.value, "yyyy")
                    val startTime = DateUtils.stringToLong(
                        "$dateString-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss"
                    )
                    val endTime = DateUtils.stringToLong(
                        "$dateString-12-31 23:59:59", "yyyy-MM-dd HH:mm:ss"
                    )
                    mTimingMeasurementList.postValue(
                        localRepository.getTimingMeasurementList(startTime, endTime)
                    )
                }
            }
        })
    }

    //获取本周所有数据
    fun getWeekStepData(callback: (List<TimingMeasurementEntity>) -> Unit) {
        // Unlike the loaders, this ignores mDateType and mDayValue and always uses the week that
        // contains the current moment.
        launch({
            // The list is indexed the same way as in the loaders: element 0 is the start day and
            // element 1 the end day.
            val dateList = DateUtils.getWeek(Date())
            val startTime = DateUtils.stringToLong(
                DateUtils.dateToString(
                    dateList[0],
                    "yyyy-MM-dd"
                ) + " 00:00:00",
                "yyyy-MM-dd HH:mm:ss"
            )
            val endTime = DateUtils.stringToLong(
                DateUtils.dateToString(
                    dateList[1],
                    "yyyy-MM-dd"
                ) + " 23:59:59",
                "yyyy-MM-dd HH:mm:ss"
            )
            // Calls getTimingMeasurementListByDay rather than getTimingMeasurementList, so the
            // shape of the list depends on that repository method.
            val weekStepData = localRepository.getTimingMeasurementListByDay(startTime, endTime)
            // The callback runs on the main dispatcher, so it may touch views directly whatever
            // thread launch used for the query.
            withContext(Dispatchers.Main) {
                callback.invoke(weekStepData)
            }
        })
    }

    /**
     * Uses the same four windows as getTimingMeasurementList and posts temperature records to
     * mMeasureTemperatureEntity.
     */
    fun getMeasureTemperatureList() {
        launch({
            when (mDateType.value) {
                null -> {}
                DateType.DAY -> {
                    val dateString = DateUtils.dateToString(mDayValue.value, "yyyy-MM-dd")
                    val startTime = DateUtils.stringToLong(
                        dateString + " 00:00:00", "yyyy-MM-dd HH:mm:ss"
                    )
                    val endTime = DateUtils.stringToLong(dateString + " 23:59:59", "yyyy-MM-dd HH:mm:ss")
                    mMeasureTemperatureEntity.postValue(
                        localRepository.getMeasureTemperatureList(startTime, endTime)
                    )
                }
                DateType.WEEK -> {
                    val dateList = DateUtils.getWeek(mDayValue.value)
                    val startTime = DateUtils.stringToLong(
                        DateUtils.dateToString(
                            dateList[0],
                            "yyyy-MM-dd"
                        ) + " 00:00:00",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    val endTime = DateUtils.stringToLong(
                        DateUtils.dateToString(
                            dateList[1],
                            "yyyy-MM-dd"
                        ) + " 23:59:59",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    mMeasureTemperatureEntity.postValue(
                        localRepository.getMeasureTemperatureList(startTime, endTime)
                    )
                }
                DateType.MONTH -> {
                    val dateList = DateUtils.getMonth(mDayValue.value)
                    val startTime = DateUtils.stringToLong(
                        DateUtils.dateToString(
                            dateList[0],
                            "yyyy-MM-dd"
                        ) + " 00:00:00",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    val endTime = DateUtils.stringToLong(
                        DateUtils.dateToString(
                            dateList[1],
                            "yyyy-MM-dd"
                        ) + " 23:59:59",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    mMeasureTemperatureEntity.postValue(
                        localRepository.getMeasureTemperatureList(startTime, endTime)
                    )
                }
                DateType.YEAR -> {
                    val dateString = DateUtils.dateToString(mDayValue.value, "yyyy")
                    val startTime = DateUtils.stringToLong(
                        "$dateString-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss"
                    )
                    val endTime = DateUtils.stringToLong(
                        "$dateString-12-31 23:59:59", "yyyy-MM-dd HH:mm:ss"
                    )
                    mMeasureTemperatureEntity.postValue(
                        localRepository.getMeasureTemperatureList(startTime, endTime)
                    )
                }
            }
        })
    }

    /**
     * Uses the same four windows as getTimingMeasurementList and posts weight records to
     * mWeightEntity.
     */
    fun getWeightList() {
        launch({
            when (mDateType.value) {
                null -> {}
                DateType.DAY -> {
                    val dateString = DateUtils.dateToString(mDayValue.value, "yyyy-MM-dd")
                    val startTime = DateUtils.stringToLong(
                        dateString + " 00:00:00", "yyyy-MM-dd HH:mm:ss"
                    )
                    val endTime = DateUtils.stringToLong(dateString + " 23:59:59", "yyyy-MM-dd HH:mm:ss")
                    mWeightEntity.postValue(
                        localRepository.getWeightList(startTime, endTime)
                    )
                }
                DateType.WEEK -> {
                    val dateList = DateUtils.getWeek(mDayValue.value)
                    val startTime = DateUtils.stringToLong(
                        DateUtils.dateToString(
                            dateList[0],
                            "yyyy-MM-dd"
                        ) + " 00:00:00",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    val endTime = DateUtils.stringToLong(
                        DateUtils.dateToString(
                            dateList[1],
                            "yyyy-MM-dd"
                        ) + " 23:59:59",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    mWeightEntity.postValue(
                        localRepository.getWeightList(startTime, endTime)
                    )
                }
                DateType.MONTH -> {
                    val dateList = DateUtils.getMonth(mDayValue.value)
                    val startTime = DateUtils.stringToLong(
                        DateUtils.dateToString(
                            dateList[0],
                            "yyyy-MM-dd"
                        ) + " 00:00:00",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    val endTime = DateUtils.stringToLong(
                        DateUtils.dateToString(
                            dateList[1],
                            "yyyy-MM-dd"
                        ) + " 23:59:59",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    mWeightEntity.postValue(
                        localRepository.getWeightList(startTime, endTime)
                    )
                }
                DateType.YEAR -> {
                    val dateString = DateUtils.dateToString(mDayValue.value, "yyyy")
                    val startTime = DateUtils.stringToLong(
                        "$dateString-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss"
                    )
                    val endTime = DateUtils.stringToLong(
                        "$dateString-12-31 23:59:59", "yyyy-MM-dd HH:mm:ss"
                    )
                    mWeightEntity.postValue(
                        localRepository.getWeightList(startTime, endTime)
                    )
                }
            }
        })
    }

    /**
     * Uses the same four windows as getTimingMeasurementList and posts blood sugar records to
     * mBloodSugarEntity.
     */
    fun getBloodSugarList() {
        launch({
            when (mDateType.value) {
                null -> {}
                DateType.DAY -> {
                    val dateString = DateUtils.dateToString(mDayValue.value, "yyyy-MM-dd")
                    val startTime = DateUtils.stringToLong(
                        dateString + " 00:00:00", "yyyy-MM-dd HH:mm:ss"
                    )
                    val endTime = DateUtils.stringToLong(dateString + " 23:59:59", "yyyy-MM-dd HH:mm:ss")
                    mBloodSugarEntity.postValue(
                        localRepository.getBloodSugarList(startTime, endTime)
                    )
                }
                DateType.WEEK -> {
                    val dateList = DateUtils.getWeek(mDayValue.value)
                    val startTime = DateUtils.stringToLong(
                        DateUtils.dateToString(
                            dateList[0],
                            "yyyy-MM-dd"
                        ) + " 00:00:00",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    val endTime = DateUtils.stringToLong(
                        DateUtils.dateToString(
                            dateList[1],
                            "yyyy-MM-dd"
                        ) + " 23:59:59",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    mBloodSugarEntity.postValue(
                        localRepository.getBloodSugarList(startTime, endTime)
                    )
                }
                DateType.MONTH -> {
                    val dateList = DateUtils.getMonth(mDayValue.value)
                    val startTime = DateUtils.stringToLong(
                        DateUtils.dateToString(
                            dateList[0],
                            "yyyy-MM-dd"
                        ) + " 00:00:00",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    val endTime = DateUtils.stringToLong(
                        DateUtils.dateToString(
                            dateList[1],
                            "yyyy-MM-dd"
                        ) + " 23:59:59",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    mBloodSugarEntity.postValue(
                        localRepository.getBloodSugarList(startTime, endTime)
                    )
                }
                DateType.YEAR -> {
                    val dateString = DateUtils.dateToString(mDayValue.value, "yyyy")
                    val startTime = DateUtils.stringToLong(
                        "$dateString-01-01 00:00:00", "yyyy-MM-dd HH:mm:ss"
                    )
                    val endTime = DateUtils.stringToLong(
                        "$dateString-12-31 23:59:59", "yyyy-MM-dd HH:mm:ss"
                    )
                    mBloodSugarEntity.postValue(
                        localRepository.getBloodSugarList(startTime, endTime)
                    )
                }
            }
        })
    }

    /**
     * Sleep windows run from 19:00 on the first day to 09:00 on the morning after the last day. A
     * night that begins in the evening is therefore counted with the day it started on.
     */
    fun getSleepList() {
        launch({
            when (mDateType.value) {
                null -> {}
                DateType.DAY -> {
                    // For a date on the 10th, the start is the 10th at 19:00:00 and the end is
                    // first built as the 10th at 09:00:00. That end lies before the start until a
                    // day is added below.
                    val dateString = DateUtils.dateToString(mDayValue.value, "yyyy-MM-dd")
                    val startTime = DateUtils.stringToLong(
                        "$dateString 19:00:00", "yyyy-MM-dd HH:mm:ss"
                    )
                    val endTime = DateUtils.stringToLong(
                        "$dateString 09:00:00", "yyyy-MM-dd HH:mm:ss"
                    )
                    // 86400000 is 24 × 60 × 60 × 1000 ms, one day. It moves the end to the 11th at
                    // 09:00:00, giving a 14-hour window.
                    mSleepEntity.postValue(
                        localRepository.getSleepList(startTime, endTime + 86400000)
                    )
                }
                DateType.WEEK -> {
                    val dateList = DateUtils.getWeek(mDayValue.value)
                    // The evening of the week's first day opens the window.
                    val startTime = DateUtils.stringToLong(
                        DateUtils.dateToString(
                            dateList[0],
                            "yyyy-MM-dd"
                        ) + " 19:00:00",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    // The end is built on the week's last day and pushed one day later below. This
                    // puts the night that starts on that last evening inside the range.
                    val endTime = DateUtils.stringToLong(
                        DateUtils.dateToString(
                            dateList[1],
                            "yyyy-MM-dd"
                        ) + " 09:00:00",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    // After the added day the window ends at 09:00 on the morning after the week's
                    // last day.
                    mSleepEntity.postValue(
                        localRepository.getSleepList(startTime, endTime + 86400000)
                    )
                }
                DateType.MONTH -> {
                    val dateList = DateUtils.getMonth(mDayValue.value)
                    // Same evening-to-morning shape, using getMonth's bounds.
                    val startTime = DateUtils.stringToLong(
                        DateUtils.dateToString(
                            dateList[0],
                            "yyyy-MM-dd"
                        ) + " 19:00:00",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    val endTime = DateUtils.stringToLong(
                        DateUtils.dateToString(
                            dateList[1],
                            "yyyy-MM-dd"
                        ) + " 09:00:00",
                        "yyyy-MM-dd HH:mm:ss"
                    )
                    // The added day extends the month's window into 09:00 on the morning after the
                    // month's last day.
                    mSleepEntity.postValue(
                        localRepository.getSleepList(startTime, endTime + 86400000)
                    )
                }
                DateType.YEAR -> {
                    val dateString = DateUtils.dateToString(mDayValue.value, "yyyy")
                    // The year window opens on January 1 at 19:00, so the early hours of January 1
                    // belong to the previous year's range.
                    val startTime = DateUtils.stringToLong(
                        "$dateString-01-01 19:00:00", "yyyy-MM-dd HH:mm:ss"
                    )
                    val endTime = DateUtils.stringToLong(
                        "$dateString-12-31 09:00:00", "yyyy-MM-dd HH:mm:ss"
                    )
                    // With the added day, the end moves from December 31 at 09:00 to January 1 of
                    // the following year at 09:00.
                    mSleepEntity.postValue(
                        localRepository.getSleepList(startTime, endTime + 86400000)
                    )
                }
            }
        })
    }

    /**
     * Reads from DataRepository instead of LocalRepository and does not depend on the period type
     * or date.
     */
    fun getArticle(locationCode: String) {
        launch({
            // handleRequest receives the result of DataRepository.getArticle together with a
            // block. The block posts the list it is handed to articleList.
            handleRequest(
                DataRepository.getArticle(locationCode),
            ) {
                articleList.postValue(it)
            }
        })
    }
}
