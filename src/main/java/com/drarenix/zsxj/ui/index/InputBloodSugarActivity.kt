/*
 * Lets the user log a blood sugar reading by hand. Date and time pickers write into two text
 * views, and a scrolling scale sets the value text. The confirm button joins the date and time
 * into a timestamp and passes it, with the parsed value, to the shared BLE view model. Both
 * pickers are built lazily, on their first tap, and write their result straight into the binding.
 */
package com.drarenix.zsxj.ui.index

import android.content.Context
import android.content.Intent
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.databinding.ActivityInputBloodSugarBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.utils.DateUtils
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.dalmenix.frame.ext.string
import com.dalmenix.frame.utils.ToastUtils
import java.util.Date
import java.util.Locale

class InputBloodSugarActivity : BaseActivity<ActivityInputBloodSugarBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InputBloodSugarActivity::class.java))
        }
    }

    // setType flags: year, month, day, hour, minute, second
    private val pvDate: TimePickerView by lazy {
        // The picker shows only year, month and day, and writes the pick in the same pattern as
        // the default text, so the text can be parsed again on confirm.
        TimePickerBuilder(mContext) { date, v ->
            mBinding.dateTv.text = DateUtils.dateToString(date, "yyyy-MM-dd")
        }.setType(booleanArrayOf(true, true, true, false, false, false)).build()
    }

    private val pvTime: TimePickerView by lazy {
        // The picker shows only hour and minute, giving the "HH:mm" half of the timestamp that
        // confirm parses.
        TimePickerBuilder(mContext) { date, v ->
            mBinding.timeTv.text = DateUtils.dateToString(date, "HH:mm")
        }.setType(booleanArrayOf(false, false, false, true, true, false)).build()
    }

    override fun ActivityInputBloodSugarBinding.initView() {
        topBar.setTitle("手动输入")
        topBar.addBack()
        dateTv.text = DateUtils.dateToString(Date(),"yyyy-MM-dd")
        dateTv.setOnClickListener {
            pvDate.show()
        }
        timeTv.text = DateUtils.dateToString(Date(),"HH:mm")
        timeTv.setOnClickListener {
            pvTime.show()
        }
        selectView.setCurScale(17)
        selectView.setOnScrollListener {
            // Each scale step is a tenth, so step 65 shows "6.5". Locale.US keeps '.' as the
            // decimal mark so that toFloat on confirm can parse the text.
            valueTv.text = String.format(Locale.US, "%.1f", it * 0.1)
        }
        confirmBtn.setOnClickListener {
            // The date and time texts are joined with one space to match the combined "yyyy-MM-dd
            // HH:mm" pattern.
            val time =
                DateUtils.stringToLong(dateTv.string + " " + timeTv.string, "yyyy-MM-dd HH:mm")
            // The toast and closing the screen happen only when the view model invokes this
            // callback.
            AppContext.bleViewModel.addBloodSugar(time, valueTv.string.toFloat()) {
                ToastUtils.showToast("血糖添加成功")
                finish()
            }
        }
    }

    override fun initObserve() {
    }

    override fun initRequestData() {
    }
}
