/*
 * Lets the user log a body temperature reading by hand. It uses the same date and time picker flow
 * as manual blood sugar entry, but time is chosen in whole hours only, and the value comes from a
 * list of whole numbers. Confirm parses the texts into a timestamp and a float and hands them to
 * the shared BLE view model, which calls back to finish the screen.
 */
package com.drarenix.zsxj.ui.index

import android.content.Context
import android.content.Intent
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.databinding.ActivityInputTemperatureBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.utils.DateUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.dalmenix.frame.ext.string
import com.dalmenix.frame.utils.ToastUtils
import java.util.Date

class InputTemperatureActivity : BaseActivity<ActivityInputTemperatureBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InputTemperatureActivity::class.java))
        }
    }

    // setType flags: year, month, day, hour, minute, second
    private val pvDate: TimePickerView by lazy {
        TimePickerBuilder(mContext) { date, v ->
            mBinding.dateTv.text = DateUtils.dateToString(date, "yyyy-MM-dd")
        }.setType(booleanArrayOf(true, true, true, false, false, false)).build()
    }

    private val pvTime: TimePickerView by lazy {
        // The picker shows only the hour. Minutes are fixed at ":00" so the text still fits the
        // "HH:mm" pattern used on confirm.
        TimePickerBuilder(mContext) { date, v ->
            mBinding.timeTv.text = DateUtils.dateToString(date, "HH")+":00"
        }.setType(booleanArrayOf(false, false, false, true, false, false)).build()
    }

    override fun ActivityInputTemperatureBinding.initView() {
        topBar.setTitle("手动输入")
        topBar.addBack()
        dateTv.text = DateUtils.dateToString(Date(),"yyyy-MM-dd")
        dateTv.setOnClickListener {
            pvDate.show()
        }
        timeTv.text = DateUtils.dateToString(Date(),"HH")+":00"
        timeTv.setOnClickListener {
            pvTime.show()
        }
        // The options are the strings "1" to "100". The selected string is copied into valueTv,
        // and confirm parses it as a float, so "37" becomes 37.0.
        selectView.showValue((1..100).map{"$it"}){
            valueTv.text = it
        }

        confirmBtn.setOnClickListener {
            // Parsing uses "yyyy-MM-dd HH:mm", which both the default texts and the picker outputs
            // satisfy, because the minutes are always ":00".
            val time = DateUtils.stringToLong(dateTv.string+" "+timeTv.string,"yyyy-MM-dd HH:mm")
            // Success shows a toast and closes the screen, but only once the view model runs this
            // callback.
            AppContext.bleViewModel.addTemperature(time,valueTv.string.toFloat()){
                ToastUtils.showToast("体温添加成功")
                finish()
            }
        }
    }

    override fun initObserve() {
    }

    override fun initRequestData() {
    }
}
