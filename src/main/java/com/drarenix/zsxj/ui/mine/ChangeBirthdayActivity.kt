/*
 * Shows three wheel pickers for year, month and day, fills them from an incoming yyyy-MM-dd
 * string, and returns the picked date as a yyyy-MM-dd result when the confirm button is tapped.
 * initView parses the extra and calls setSolar, which builds the adapters for the 1900–2100
 * bounds, selects the starting positions and installs the year and month listeners. Those
 * listeners store the picked year in currentYear and call setReDay, which rebuilds the day wheel
 * to that month's length for that year and pulls the day back if it now falls past the end.
 * getTime reads the three wheel positions back into a string, so the positions decide the returned
 * date.
 */
package com.drarenix.zsxj.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.Gravity
import com.drarenix.zsxj.databinding.ActivitySetInfoTwoBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.utils.DateUtils
import com.bigkoo.pickerview.adapter.NumericWheelAdapter
import com.contrarywind.listener.OnItemSelectedListener

/**
 * 修改生日时间
 */
class ChangeBirthdayActivity : BaseActivity<ActivitySetInfoTwoBinding>() {
    /**
     * Year bounds of the year wheel; a wheel index i stands for year i + startYear, so index 0 is
     * 1900 and index 200 is 2100.
     */
    private val startYear = 1900
    private val endYear = 2100
    private val startMonth = 1
    private val endMonth = 12
    private val startDay = 1
    /**
     * Last allowed day of the final month in range; it is a var because the end-month branches of
     * setSolar clamp it down to that month's length.
     */
    private var endDay = 31
    /**
     * Year last chosen: set by setSolar and updated by the year listener, then read by the month
     * listener so that February gets the right length for that year.
     */
    private var currentYear: Int = startYear

    override fun ActivitySetInfoTwoBinding.initView() {
        val binding = mBinding

        binding.topBar.setTitle("生日")
        binding.topBar.addBack()
        binding.nextBtn.text = "确认"

        // With no key_name extra, as when launched through start(), the wheels begin on the string
        // DateUtils.getFormatToday returns for the yyyy-MM-dd pattern.
        val action = intent?.getStringExtra("key_name") ?: DateUtils.getFormatToday("yyyy-MM-dd")
        val time = action.split("-")
        // Month is passed zero-based, so "1990-05-17" becomes setSolar(1990, 4, 17). A string that
        // does not split into three parts falls back to the fixed date 2022-12-04, while a
        // three-part string with a non-number part throws NumberFormatException from toInt.
        if (time.size == 3) {
            setSolar(time[0].toInt(), time[1].toInt() - 1, time[2].toInt())
        } else {
            setSolar(2022, 12 - 1, 4)
        }

        binding.nextBtn.setOnClickListener {
            val intent = android.content.Intent()
            // The result carries whatever the wheels show at tap time, under the key key_value.
            intent.putExtra("key_value", getTime())
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initObserve() {
    }

    override fun initRequestData() {
    }
    /**
     * Builds year-MM-dd from the wheel positions: year is index + 1900, while month and day are
     * index + 1 padded to two digits. Because startMonth and startDay are both 1, every branch
     * gives the same text; for example, positions 90, 4 and 16 give "1990-05-17".
     */
    private fun getTime(): String {
        val binding = mBinding

        val date = StringBuilder()
        if (currentYear == startYear) {
            if (binding.monthWv.currentItem + startMonth == startMonth) {
                date.append(binding.yearWv.currentItem + startYear).append("-").append(
                    String.format(
                        "%02d",
                        binding.monthWv.currentItem + startMonth
                    )
                )
                    .append("-")
                    .append(
                        String.format(
                            "%02d",
                            binding.dayWv.currentItem + startDay
                        )
                    )
            } else {
                date.append(binding.yearWv.currentItem + startYear).append("-").append(
                    String.format(
                        "%02d",
                        binding.monthWv.currentItem + startMonth
                    )
                )
                    .append("-")
                    .append(String.format("%02d", binding.dayWv.currentItem + 1))
            }
        } else {
            date.append(binding.yearWv.currentItem + startYear).append("-")
                .append(String.format("%02d", binding.monthWv.currentItem + 1))
                .append("-").append(String.format("%02d", binding.dayWv.currentItem + 1))
        }
        return date.toString()
    }

    /**
     * month is zero-based and day is one-based. The year index is taken directly as year -
     * startYear, so the given date is expected to lie inside 1900–2100.
     */
    private fun setSolar(year: Int, month: Int, day: Int) {
        val binding = mBinding
        // Months with 31 and 30 days, stored as strings and matched through toString(); any month
        // in neither list is treated as February. Both lists are captured by the listeners below
        // and passed on to setReDay.
        val list_big: MutableList<String> = ArrayList()
        val list_little: MutableList<String> = ArrayList()
        list_big.add("1")
        list_big.add("3")
        list_big.add("5")
        list_big.add("7")
        list_big.add("8")
        list_big.add("10")
        list_big.add("12")
        list_little.add("4")
        list_little.add("6")
        list_little.add("9")
        list_little.add("11")
        currentYear = year

        // 年
        binding.yearWv.adapter = NumericWheelAdapter(startYear, endYear)// 设置"年"的显示数据
        binding.yearWv.currentItem = year - startYear// 初始化时显示的数据
        binding.yearWv.setGravity(Gravity.CENTER)

        // 月
        if (startYear == endYear) {
            binding.monthWv.adapter = NumericWheelAdapter(startMonth, endMonth)
            binding.monthWv.currentItem = month + 1 - startMonth
        } else if (year == startYear) {
            // Because startMonth is 1, the month wheel spans 1..12 in every year branch, so index
            // 4 always means May.
            binding.monthWv.adapter = NumericWheelAdapter(startMonth, 12)
            binding.monthWv.currentItem = month + 1 - startMonth
        } else if (year == endYear) {
            binding.monthWv.adapter = NumericWheelAdapter(1, endMonth)
            binding.monthWv.currentItem = month
        } else {
            binding.monthWv.adapter = NumericWheelAdapter(1, 12)
            binding.monthWv.currentItem = month
        }
        binding.monthWv.setGravity(Gravity.CENTER)

        // 日
        var leap = 0
        // Gregorian rule: 2000 and 2024 count as leap years, while 1900 and 2023 do not.
        leap =
            if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                1//闰年
            } else {
                0
            }
        if (startYear == endYear && startMonth == endMonth) {
            //重新设置日
            if (list_big.contains((month + 1).toString())) {
                if (endDay > 31) {
                    endDay = 31
                }
                binding.dayWv.adapter = NumericWheelAdapter(startDay, endDay)
            } else if (list_little.contains((month + 1).toString())) {
                if (endDay > 30) {
                    endDay = 30
                }
                binding.dayWv.adapter = NumericWheelAdapter(startDay, endDay)
            } else {
                if (leap == 1) {
                    if (endDay > 29) {
                        endDay = 29
                    }
                    binding.dayWv.adapter = NumericWheelAdapter(startDay, endDay)
                } else {
                    if (endDay > 28) {
                        endDay = 28
                    }
                    binding.dayWv.adapter = NumericWheelAdapter(startDay, endDay)
                }
            }
            binding.dayWv.currentItem = day - startDay
        } else {
            // The first month of 1900, the last month of 2100 and every other month each take 31,
            // 30, 29 or 28 days from the lists and the leap flag; for example, February 1900 gets
            // 28.
            if (year == startYear && month + 1 == startMonth) {
                if (list_big.contains((month + 1).toString())) {
                    binding.dayWv.adapter = NumericWheelAdapter(startDay, 31)
                } else if (list_little.contains((month + 1).toString())) {
                    binding.dayWv.adapter = NumericWheelAdapter(startDay, 30)
                } else {
                    if (leap == 1) {
                        binding.dayWv.adapter = NumericWheelAdapter(startDay, 29)
                    } else {
                        binding.dayWv.adapter = NumericWheelAdapter(startDay, 28)
                    }
                }
                binding.dayWv.currentItem = day - startDay
            } else if (year == endYear && month + 1 == endMonth) {
                if (list_big.contains((month + 1).toString())) {
                    if (endDay > 31) {
                        endDay = 31
                    }
                    binding.dayWv.adapter = NumericWheelAdapter(1, endDay)
                } else if (list_little.contains((month + 1).toString())) {
                    if (endDay > 30) {
                        endDay = 30
                    }
                    binding.dayWv.adapter = NumericWheelAdapter(1, endDay)
                } else {
                    if (leap == 1) {
                        if (endDay > 29) {
                            endDay = 29
                        }
                        binding.dayWv.adapter = NumericWheelAdapter(1, endDay)
                    } else {
                        if (endDay > 28) {
                            endDay = 28
                        }
                        binding.dayWv.adapter = NumericWheelAdapter(1, endDay)
                    }
                }
                // The day index is day - 1 because the day wheel starts at 1.
                binding.dayWv.currentItem = day - 1
            } else {
                if (list_big.contains((month + 1).toString())) {
                    binding.dayWv.adapter = NumericWheelAdapter(1, 31)
                } else if (list_little.contains((month + 1).toString())) {
                    binding.dayWv.adapter = NumericWheelAdapter(1, 30)
                } else {
                    if (leap == 1) {
                        binding.dayWv.adapter = NumericWheelAdapter(startDay, 29)
                    } else {
                        binding.dayWv.adapter = NumericWheelAdapter(startDay, 28)
                    }
                }
                binding.dayWv.currentItem = day - 1
            }
        }
        binding.dayWv.setGravity(Gravity.CENTER)
        // 添加"年"监听
        binding.yearWv.setOnItemSelectedListener(object : OnItemSelectedListener {
            @SuppressLint("WrongConstant")
            override fun onItemSelected(index: Int) {
                // Index 0 maps to 1900. currentYear is updated before setReDay so that later month
                // changes see the new year.
                val year_num = index + startYear
                currentYear = year_num
                //判断大小月及是否闰年,用来确定"日"的数据
                var maxItem: Int // maxItem 为当前选中的月份
                var currentItemOfMonth = binding.monthWv.currentItem // 获取当前月份滚轮的位置
                if (startYear == endYear) { // 如果开始年份等于结束年份
                    binding.monthWv.adapter = NumericWheelAdapter(startMonth, endMonth)// 设置月份滚轮的适配器，以开始月份和结束月份为范围

                    if (currentItemOfMonth > binding.monthWv.adapter.itemsCount - 1) { // 如果当前月份滚轮的位置大于月份适配器的最大值
                        // 将当前月份滚轮的位置设置为月份适配器的最大值
                        currentItemOfMonth = binding.monthWv.adapter.itemsCount - 1
                        binding.monthWv.currentItem = currentItemOfMonth
                    }
                    maxItem = currentItemOfMonth + startMonth
                    if (startMonth == endMonth) { // 如果开始月份等于结束月份
                        setReDay(year_num, maxItem, startDay, endDay, list_big, list_little)
                    } else if (maxItem == startMonth) { // 如果当前月份等于开始月份
                        setReDay(year_num, maxItem, startDay, 31, list_big, list_little)
                    } else if (maxItem == endMonth) { // 如果当前月份等于结束月份
                        setReDay(year_num, maxItem, 1, endDay, list_big, list_little)
                    } else { // 如果当前月份既不等于开始月份，也不等于结束月份
                        setReDay(year_num, maxItem, 1, 31, list_big, list_little)
                    }
                } else if (year_num == startYear) { // 如果当前年份等于开始年份
                    binding.monthWv.adapter = NumericWheelAdapter(startMonth, 12) // 设置月份滚轮的适配器，以开始月份和12月为范围

                    if (currentItemOfMonth > binding.monthWv.adapter.itemsCount - 1) { // 如果当前月份滚轮的位置大于月份适配器的最大值
                        currentItemOfMonth = binding.monthWv.adapter.itemsCount - 1
                        binding.monthWv.currentItem = currentItemOfMonth
                    }
                    maxItem = currentItemOfMonth + startMonth
                    if (maxItem == startMonth) { // 如果当前月份等于开始月份
                        setReDay(year_num, maxItem, startDay, 31, list_big, list_little)
                    } else { // 如果当前月份不等于开始月份
                        setReDay(year_num, maxItem, 1, 31, list_big, list_little)
                    }
                } else if (year_num == endYear) { // 如果当前年份等于结束年份
                    binding.monthWv.adapter = NumericWheelAdapter(1, endMonth) // 设置月份滚轮的适配器，以1月和结束月份为范围

                    if (currentItemOfMonth > binding.monthWv.adapter.itemsCount - 1) { // 如果当前月份滚轮的位置大于月份适配器的最大值
                        currentItemOfMonth = binding.monthWv.adapter.itemsCount - 1
                        binding.monthWv.currentItem = currentItemOfMonth
                    }
                    maxItem = currentItemOfMonth + 1 // 1月在适配器中的位置是0
                    if (maxItem == endMonth) { // 如果当前月份等于结束月份
                        setReDay(year_num, maxItem, 1, endDay, list_big, list_little)
                    } else { // 如果当前月份不等于结束月份
                        setReDay(year_num, maxItem, 1, 31, list_big, list_little)
                    }
                } else { // 如果当前年份既不等于开始年份，也不等于结束年份
                    // The month wheel gets a fresh 1..12 adapter and currentItem + 1 gives the
                    // month number, so picking 2023 while February is shown shrinks the day wheel
                    // to 28.
                    binding.monthWv.adapter = NumericWheelAdapter(1, 12) // 设置月份滚轮的适配器，以1月和12月为范围
                    setReDay(year_num, binding.monthWv.currentItem + 1, 1, 31, list_big, list_little)
                }
            }
        })

        //添加"月"监听
        binding.monthWv.setOnItemSelectedListener(object : OnItemSelectedListener {
            @SuppressLint("WrongConstant")
            override fun onItemSelected(index: Int) {
                // The wheel index is zero-based, so index 1 is February; the day range then
                // depends on currentYear as set by setSolar or the year listener.
                val month_num = index + 1
                if (startYear == endYear) {
                    val monthNum = month_num + startMonth - 1
                    if (startMonth == endMonth) {
                        setReDay(currentYear, monthNum, startDay, endDay, list_big, list_little)
                    } else if (startMonth == monthNum) {
                        setReDay(currentYear, monthNum, startDay, 31, list_big, list_little)
                    } else if (endMonth == monthNum) {
                        setReDay(currentYear, monthNum, 1, endDay, list_big, list_little)
                    } else {
                        setReDay(currentYear, monthNum, 1, 31, list_big, list_little)
                    }
                } else if (currentYear == startYear) {
                    //重新设置日
                    val monthNum = month_num + startMonth - 1
                    if (monthNum == startMonth) {
                        setReDay(currentYear, monthNum, startDay, 31, list_big, list_little)
                    } else {
                        setReDay(currentYear, monthNum, 1, 31, list_big, list_little)
                    }
                } else if (currentYear == endYear) {
                    // In 2100 only December takes endDay as its upper bound; other months are
                    // capped at 31 and trimmed to their real length by setReDay.
                    if (month_num == endMonth) {
                        setReDay(
                            currentYear,
                            binding.monthWv.currentItem + 1,
                            1,
                            endDay,
                            list_big,
                            list_little
                        )
                    } else {
                        setReDay(
                            currentYear,
                            binding.monthWv.currentItem + 1,
                            1,
                            31,
                            list_big,
                            list_little
                        )
                    }
                } else {
                    setReDay(currentYear, month_num, 1, 31, list_big, list_little)
                }
            }
        })
    }


    /**
     * Rebuilds the day wheel to run from startD to endD, cut down to the month's real length, then
     * keeps the selected day in range. Example: with day 31 selected (index 30), switching to
     * April leaves 30 items, so the index drops to 29 and the wheel shows 30.
     */
    private fun setReDay(
        year_num: Int,
        monthNum: Int,
        startD: Int,
        endD: Int,
        list_big: List<String>,
        list_little: List<String>
    ) {
        val binding = mBinding
        // Read before the adapter is replaced, since this old position is the one to keep or
        // clamp.
        var indexDay = binding.dayWv.currentItem
        var currentDay = endD
        if (list_big.contains(monthNum.toString())) {
            if (currentDay > 31) {
                currentDay = 31
            }
            binding.dayWv.adapter = NumericWheelAdapter(startD, currentDay)
        } else if (list_little.contains(monthNum.toString())) {
            if (currentDay > 30) {
                currentDay = 30
            }
            binding.dayWv.adapter = NumericWheelAdapter(startD, currentDay)
        } else {
            // Same leap test as in setSolar, but monthNum here is one-based, unlike setSolar's
            // month.
            if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0) {
                if (currentDay > 29) {
                    currentDay = 29
                }
                binding.dayWv.adapter = NumericWheelAdapter(startD, currentDay)
            } else {
                if (currentDay > 28) {
                    currentDay = 28
                }
                binding.dayWv.adapter = NumericWheelAdapter(startD, currentDay)
            }
        }
        // Positions that still fit stay unchanged; for example, day 15 stays selected when moving
        // from March to February.
        if (indexDay > binding.dayWv.adapter.itemsCount - 1) {
            indexDay = binding.dayWv.adapter.itemsCount - 1
            binding.dayWv.currentItem = indexDay
        }
    }

    companion object {
        /**
         * Starts the screen without the key_name extra, so the wheels open on today's date.
         */
        fun start(context: Context) {
            val starter = Intent(context, ChangeBirthdayActivity::class.java)
            context.startActivity(starter)
        }
    }
}
