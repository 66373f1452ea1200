/*
 * Shows a birthday picker step in the info setup flow. It has three wheels for year, month and
 * day, and the chosen date is written into the incoming SetInfoEntity, which is handed on to
 * SetInfoThreeActivity. setSolar fills the wheels and selects a starting date, then adds year and
 * month listeners that rebuild the day wheel through setReDay so its length matches the month and
 * leap year. currentYear is the shared state: setSolar and the year listener write it, and the
 * month listener and getTime read it. getTime turns the three wheel positions into a yyyy-MM-dd
 * string when the next button is pressed.
 */
package com.drarenix.zsxj.ui.login

import android.content.Context
import android.content.Intent
import android.view.Gravity
import com.drarenix.zsxj.databinding.ActivitySetInfoTwoBinding
import com.drarenix.zsxj.entity.SetInfoEntity
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.bigkoo.pickerview.adapter.NumericWheelAdapter

class SetInfoTwoActivity : BaseActivity<ActivitySetInfoTwoBinding>() {

    companion object {
        private const val SET_INFO = "set_info"

        /**
         * Puts the entity under SET_INFO, the same key mEntity reads back, so the entity the
         * caller filled arrives here and is forwarded with the birthday added.
         */
        fun start(context: Context,entity: SetInfoEntity) {
            context.startActivity(Intent(context,SetInfoTwoActivity::class.java).apply {
                putExtra(SET_INFO,entity)
            })
        }

    }

    /**
     * A missing extra falls back to an empty SetInfoEntity, so the birthday is still set on it and
     * passed on.
     */
    private val mEntity by lazy {
        // Resolved on first use, which is the first tap of nextBtn; later taps reuse the same
        // object and overwrite its birthday.
        intent?.getParcelableExtra<SetInfoEntity>(SET_INFO) ?: SetInfoEntity()
    }

    /**
     * Nothing is observed or requested on this screen; the wheels are filled locally in initView.
     */
    override fun initObserve() {
    }

    override fun initRequestData() {
    }

    /**
     * Wheel bounds: years 1900 to 2100, months 1 to 12, days from 1. Wheel positions are
     * zero-based, so a value is its position plus the start, e.g. year position 122 is 2022.
     */
    private val startYear = 1900
    private val endYear = 2100
    private val startMonth = 1
    private val endMonth = 12
    private val startDay = 1
    /**
     * A var because setSolar may lower it to the length of the last month in the range; setReDay
     * also caps any end day at the month's length.
     */
    private var endDay = 31

    /**
     * Year last chosen, kept outside the wheel so the month listener and getTime can branch on it;
     * setSolar and the year listener keep it in step with yearWv.
     */
    private var currentYear = startYear
    /**
     * setSolar(2022, 10, 28) takes a zero-based month, so the wheels open at 2022-11-28 with a
     * 30-day day wheel. It must run before the button can be tapped, since getTime reads the
     * wheels whose adapters setSolar installs.
     */
    override fun initView(binding: ActivitySetInfoTwoBinding) {
        mBinding.apply {
            topBar.setTitle("设置基本信息")
            topBar.addBack()

            //设置当前日期
            setSolar(2022, 10, 28)
            nextBtn.setOnClickListener {
               // Overwritten on every tap, so going back and tapping again forwards the latest
               // selection.
               mEntity.birthday = getTime()
                SetInfoThreeActivity.start(mContext,mEntity)
            }
        }
    }

    /**
     * Year is position plus 1900, and month and day are position plus 1, each padded to two
     * digits. With startMonth and startDay both 1, all three branches give the same text:
     * positions 122, 10, 27 give 2022-11-28, and positions 0, 2, 4 give 1900-03-05.
     */
    private fun getTime(): String {
        val sb = StringBuilder()
        if (currentYear == startYear) {
            if (mBinding.monthWv.currentItem + startMonth == startMonth) {
                sb.append(mBinding.yearWv.currentItem + startYear).append("-")
                    .append(
                        String.format(
                            "%02d",
                            mBinding.monthWv.currentItem + startMonth
                        )
                    ).append("-")
                    .append(
                        String.format(
                            "%02d",
                            mBinding.dayWv.currentItem + startDay
                        )
                    )
            } else {
                sb.append(mBinding.yearWv.currentItem + startYear).append("-").append(
                    String.format(
                        "%02d",
                        mBinding.monthWv.currentItem + startMonth
                    )
                ).append("-")
                    .append(
                        String.format(
                            "%02d",
                            mBinding.dayWv.currentItem + 1
                        )
                    )
            }
        } else {
            sb.append(mBinding.yearWv.currentItem + startYear).append("-")
                .append(String.format("%02d", mBinding.monthWv.currentItem + 1)).append("-")
                .append(String.format("%02d", mBinding.dayWv.currentItem + 1))
        }
        return sb.toString()
    }

    /**
     * 阳历
     */
    private fun setSolar(year: Int, month: Int, day: Int) {
        // month is zero-based (10 is November) and day is one-based; every wheel position below is
        // derived from them.
        mBinding.apply {
            //添加大小月份并将其转换为list,方便之后的判断
            val monthList = mutableListOf(
                "1",
                "3",
                "5",
                "7",
                "8",
                "10",
                "12"
            )
            // monthList holds the 31-day months and monthList2 the 30-day ones, and February is
            // whatever falls in neither. They hold strings, so lookups compare (month +
            // 1).toString().
            val monthList2 = mutableListOf(
                "4",
                "6",
                "9",
                "11"
            )

            // Set first so the listeners added below start from the seeded year.
            currentYear = year

            //年
            yearWv.adapter = NumericWheelAdapter(startYear, endYear)
            // 2022 - 1900 gives position 122.
            yearWv.currentItem = year - startYear
            yearWv.setGravity(Gravity.CENTER)

            //月
            if (startYear == endYear) {
                //重新设置月份
                monthWv.adapter = NumericWheelAdapter(startMonth, endMonth)
                // month + 1 - startMonth equals month while startMonth is 1, so every branch puts
                // the month wheel at position month, e.g. 10 for November.
                monthWv.currentItem = month + 1 - startMonth
            } else if (year == startYear) {
                //重新设置月份
                monthWv.adapter = NumericWheelAdapter(startMonth, 12)
                monthWv.currentItem = month + 1 - startMonth
            } else if (year == endYear) {
                //重新设置月份
                monthWv.adapter = NumericWheelAdapter(1, endMonth)
                monthWv.currentItem = month
            } else {
                //重新设置月份
                monthWv.adapter = NumericWheelAdapter(1, 12)
                monthWv.currentItem = month
            }
            monthWv.setGravity(Gravity.CENTER)

            // 判断大小月及是否闰年,用来确定"日"的数据
            val isLeapYear =
                year % 4 == 0 && year % 100 != 0 || year % 400 == 0
            // isLeapYear follows the Gregorian rule: 2000 and 2024 are leap years, 1900 and 2100
            // are not. With bounds 1900 and 2100 this first branch is not taken. The next two
            // cover January 1900 and December 2100, where the range starts or ends, and the last
            // covers every other month.
            if (startYear == endYear&& startMonth == endMonth) {
                if (monthList.contains((month+1).toString())) {
                    if (endDay > 31) {
                        // endDay is lowered to the month's length and stays lowered for later
                        // calls that pass it.
                        endDay = 31
                    }
                    dayWv.adapter = NumericWheelAdapter(startDay, endDay)
                } else if (monthList2.contains((month + 1).toString())) {
                    if (endDay > 30) {
                        endDay = 30
                    }
                    dayWv.adapter = NumericWheelAdapter(startDay, endDay)
                } else {
                    if (isLeapYear) {
                        if (endDay > 29) {
                            endDay = 29
                        }
                        dayWv.adapter = NumericWheelAdapter(startDay, endDay)
                    } else {
                        if (endDay > 28) {
                            endDay = 28
                        }
                        dayWv.adapter = NumericWheelAdapter(startDay, endDay)
                    }
                }
                // 日
                dayWv.currentItem = day - startDay
            } else if (year == startYear&&(month+1) == startMonth) {
                // January 1900, the first month of the range: the wheel starts at startDay and
                // runs to the full month length.
                if (monthList.contains((month + 1).toString())) {
                    dayWv.adapter = NumericWheelAdapter(startDay, 31)
                } else if (monthList2.contains((month + 1).toString())) {
                    dayWv.adapter = NumericWheelAdapter(startDay, 30)
                } else {
                    if (isLeapYear) {
                        dayWv.adapter = NumericWheelAdapter(startDay, 29)
                    } else {
                        dayWv.adapter = NumericWheelAdapter(startDay, 28)
                    }
                }
                // 日
                dayWv.currentItem = day - startDay
            } else if(year == endYear&&(month+1) == endMonth){
                // December 2100, the last month: the wheel ends at endDay, capped at 31.
                if (monthList.contains((month + 1).toString())) {
                    if (endDay > 31) {
                        endDay = 31
                    }
                    dayWv.adapter = NumericWheelAdapter(1, endDay)
                } else if (monthList2.contains((month + 1).toString())) {
                    if (endDay > 30) {
                        endDay = 30
                    }
                    dayWv.adapter = NumericWheelAdapter(1, endDay)
                } else {
                    if (isLeapYear) {
                        if (endDay > 29) {
                            endDay = 29
                        }
                        dayWv.adapter = NumericWheelAdapter(1, endDay)
                    } else {
                        if (endDay > 28) {
                            endDay = 28
                        }
                        dayWv.adapter = NumericWheelAdapter(1, endDay)
                    }
                }
                // 日
                dayWv.currentItem = day - 1
            } else{
                // Any other month, e.g. month 10 (November), gives 1 to 30, and position day - 1 =
                // 27 selects the 28th.
                if (monthList.contains((month + 1).toString())) {
                    dayWv.adapter = NumericWheelAdapter(1, 31)
                } else if (monthList2.contains((month + 1).toString())) {
                    dayWv.adapter = NumericWheelAdapter(1, 30)
                } else {
                    if (isLeapYear) {
                        dayWv.adapter = NumericWheelAdapter(startDay, 29)
                    } else {
                        dayWv.adapter = NumericWheelAdapter(startDay, 28)
                    }
                }
                // 日
                dayWv.currentItem = day - 1
            }
            // The listeners below rely on every wheel already having an adapter from the steps
            // above.
            dayWv.setGravity(Gravity.CENTER)

            //添加"年"监听
            yearWv.setOnItemSelectedListener { index ->
                val year_num = index + startYear
                // Updated before setReDay so the month listener later sees the newly chosen year.
                currentYear = year_num
                // Month position before the rebuild; a new adapter could leave it past the end, so
                // it is clamped to the last item. Every month adapter here has 12 items, so with
                // these bounds the clamp does not trigger.
                var currentItem: Int = monthWv.currentItem //记录月份滚轮的位置
                if (startYear == endYear) {
                    //重新设置月份
                    monthWv.adapter =
                        NumericWheelAdapter(startMonth, endMonth)
                    if (currentItem > monthWv.adapter.itemsCount - 1) {
                        currentItem = monthWv.adapter.itemsCount - 1
                        monthWv.currentItem = currentItem
                    }
                    if (startMonth == endMonth) {
                        setReDay(year_num, currentItem + startMonth, startDay, endDay, monthList, monthList2)
                    } else if (currentItem + startMonth == startMonth) {
                        setReDay(year_num, currentItem + startMonth, startDay, 31, monthList, monthList2)
                    } else if (currentItem+ startMonth == endMonth) {
                        setReDay(year_num, currentItem + startMonth, 1, endDay, monthList, monthList2)
                    } else {
                        setReDay(year_num, currentItem + startMonth, 1, 31, monthList, monthList2)
                    }
                } else if (year_num == startYear) {
                    //重新设置月份
                    monthWv.adapter = NumericWheelAdapter(startMonth, 12)
                    if (currentItem > monthWv.adapter.itemsCount - 1) {
                        currentItem = monthWv.adapter.itemsCount - 1
                        monthWv.currentItem = currentItem
                    }
                    if (currentItem + startMonth == startMonth) {
                        setReDay(year_num, currentItem + startMonth, startDay, 31, monthList, monthList2)
                    } else {
                        setReDay(year_num, currentItem + startMonth, 1, 31, monthList, monthList2)
                    }
                } else if (year_num == endYear) {
                    //重新设置月份
                    monthWv.adapter = NumericWheelAdapter(1, endMonth)
                    if (currentItem > monthWv.adapter.itemsCount - 1) {
                        currentItem = monthWv.adapter.itemsCount - 1
                        monthWv.currentItem = currentItem
                    }
                    if (currentItem + 1 == endMonth) {
                        setReDay(year_num, currentItem + 1, 1, endDay, monthList, monthList2)
                    } else {
                        setReDay(year_num, currentItem + 1, 1, 31, monthList, monthList2)
                    }
                } else {
                    // Middle years read the month back from the wheel, and setReDay cuts 1..31 to
                    // the real length. Switching from 2020 to 2021 with February shown gives
                    // setReDay(2021, 2, 1, 31), a 1..28 wheel.
                    monthWv.adapter = NumericWheelAdapter(1, 12)
                    setReDay(
                        year_num,
                        monthWv.currentItem + 1,
                        1,
                        31,
                        monthList,
                        monthList2
                    )
                }
            }
            //添加"月"监听
            monthWv.setOnItemSelectedListener { index ->
                val month_num = index + 1
                //判断大小月及是否闰年,用来确定"日"的数据
                if (startYear == endYear) {
                    // Maps the wheel index back to a month number; with startMonth 1 it equals
                    // month_num.
                    val a1 = startMonth + month_num - 1
                    if (startMonth == endMonth) {
                        setReDay(currentYear, a1, startDay, endDay, monthList, monthList2)
                    } else if (startMonth == a1) {
                        setReDay(currentYear, a1, startDay, 31, monthList, monthList2)
                    } else if (endMonth == a1) {
                        setReDay(currentYear, a1, 1, endDay, monthList, monthList2)
                    } else {
                        setReDay(currentYear, a1, 1, 31, monthList, monthList2)
                    }
                } else if (currentYear == startYear) {
                    val a1 = startMonth + month_num - 1
                    if (a1 == startMonth) {
                        setReDay(currentYear, a1, startDay, 31, monthList, monthList2)
                    } else {
                        setReDay(currentYear, a1, 1, 31, monthList, monthList2)
                    }
                } else if (currentYear == endYear) {
                    if (month_num == endMonth) {
                        setReDay(currentYear, monthWv.currentItem + 1, 1, endDay, monthList, monthList2)
                    } else {
                        setReDay(currentYear, monthWv.currentItem + 1, 1, 31, monthList, monthList2)
                    }
                } else {
                    // February depends on currentYear here: index 1 in 2024 gives a 1..29 wheel,
                    // in 2023 a 1..28 wheel.
                    setReDay(
                        currentYear,
                        month_num,
                        1,
                        31,
                        monthList,
                        monthList2
                    )
                }
            }
        }
    }


    //重新计算并设置'日'的数值
    private fun setReDay(
        yearNum: Int,
        monthNum: Int,
        startD: Int,
        endD: Int,
        monthList_big: List<String>,
        monthList_little: List<String>
    ) {
        // Swaps in a day adapter running from startD to endD, capped at the month's length. The
        // day position is kept unless it falls past the new end.
        val dayAdapter: NumericWheelAdapter
        // Read before the adapter swap, because the swap is what may leave the position out of
        // range.
        val currentItem: Int = mBinding.dayWv.currentItem
        // Month numbers are looked up as strings, and any number in neither list, 2 included,
        // takes the February length.
        if (monthList_big.contains(monthNum.toString())) {
            if (endD > 31) {
                dayAdapter = NumericWheelAdapter(startD, 31)
            } else {
                dayAdapter = NumericWheelAdapter(startD, endD)
            }
        } else if (monthList_little.contains(monthNum.toString())) {
            if (endD > 30) {
                dayAdapter = NumericWheelAdapter(startD, 30)
            } else {
                dayAdapter = NumericWheelAdapter(startD, endD)
            }
        } else {
            // Same leap rule as setSolar: yearNum divisible by 4 but not by 100, or divisible by
            // 400.
            if (yearNum % 4 == 0 && yearNum % 100 != 0 || yearNum % 400 == 0) {
                if (endD > 29) {
                    dayAdapter = NumericWheelAdapter(startD, 29)
                } else {
                    dayAdapter = NumericWheelAdapter(startD, endD)
                }
            } else {
                if (endD > 28) {
                    dayAdapter = NumericWheelAdapter(startD, 28)
                } else {
                    dayAdapter = NumericWheelAdapter(startD, endD)
                }
            }
        }
        mBinding.dayWv.adapter = dayAdapter
        // Example: the 31st (position 30) moving to April gives 30 items, so the position becomes
        // 29, the 30th. A lower position is kept, so the 15th stays the 15th.
        if (currentItem > mBinding.dayWv.adapter.itemsCount - 1) {
            mBinding.dayWv.currentItem = mBinding.dayWv.adapter.itemsCount - 1
        }
    }

}
