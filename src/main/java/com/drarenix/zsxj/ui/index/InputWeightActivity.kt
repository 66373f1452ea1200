/*
 * Lets the user enter a weight reading by hand, with a date, a time and a value picked on a scale,
 * then saves it through the shared BLE view model. The date and time labels start at the current
 * moment and are rewritten by two lazily built pickers. On confirm, all three labels are read back
 * as text, so their formats must match the parsing done there.
 */
package com.drarenix.zsxj.ui.index

import android.content.Context
import android.content.Intent
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.databinding.ActivityInputWeightBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.utils.DateUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.dalmenix.frame.ext.getString
import com.dalmenix.frame.utils.ToastUtils
import java.util.Date
import java.util.Locale

class InputWeightActivity :BaseActivity<ActivityInputWeightBinding>(){

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,InputWeightActivity::class.java))
        }
    }

    override fun initView(mBinding: ActivityInputWeightBinding) {
        mBinding.topBar.setTitle("手动输入")
        mBinding.topBar.addBack()

        mBinding.dateTv.text = DateUtils.dateToString(Date(),"yyyy-MM-dd")
        mBinding.dateTv.setOnClickListener {
            pvDate.show()
        }

        mBinding.timeTv.text = DateUtils.dateToString(Date(),"HH:mm")
        mBinding.timeTv.setOnClickListener {
            pvTime.show()
        }

        // Starting position in tenths, so the scale opens at 46.7.
        mBinding.selectView.setCurScale(467)
        // The scale works in tenths of a unit
        mBinding.selectView.setOnScrollListener { weight ->
            mBinding.valueTv.text = String.format(Locale.US, "%.1f",weight*0.1)
        }

        mBinding.confirmBtn.setOnClickListener {
            // The joined text fits "yyyy-MM-dd HH:mm" only because both labels are always written
            // with those same patterns.
            val datetime = mBinding.dateTv.getString() +" "+ mBinding.timeTv.getString()
            val time = DateUtils.stringToLong(datetime,"yyyy-MM-dd HH:mm")
            AppContext.bleViewModel.addWeight(time,mBinding.valueTv.getString().toFloat()) {
                ToastUtils.showToast("体重添加成功")
                finish()
            }
        }
    }

    // Picker columns: year, month, day, hour, minute, second
    private val pvTime: TimePickerView by lazy {
        // Built on first tap; only the hour and minute columns show, and just the time part of the
        // chosen date is written back.
        TimePickerBuilder(mContext){ date, _ ->
            mBinding.timeTv.text = DateUtils.dateToString(date, "HH:mm")
        }.setType(booleanArrayOf(false, false, false, true, true, false)).build()
    }

    private val pvDate: TimePickerView by lazy {
        TimePickerBuilder(mContext){ date, _ ->
            mBinding.dateTv.text = DateUtils.dateToString(date, "yyyy-MM-dd")
        }.setType(booleanArrayOf(true, true, true, false, false, false)).build()
    }

    override fun initRequestData() {
    }

    override fun initObserve() {
    }
}
