/*
 * Picks a weight either by scrolling selectView or by typing, and returns the field's text as an
 * activity result under key_value. Scrolling overwrites the field, so the returned value is
 * whatever was typed or scrolled last.
 */
package com.drarenix.zsxj.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.drarenix.zsxj.databinding.ActivityChangeWeightBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.dalmenix.frame.ext.getString
import com.dalmenix.frame.utils.ToastUtils

class ChangeWeightActivity : BaseActivity<ActivityChangeWeightBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangeWeightActivity::class.java))
        }
    }

    override fun ActivityChangeWeightBinding.initView() {
        topBar.setTitle("体重")
        topBar.addBack()

        intent?.getStringExtra("key_name")
        selectView.setCurScale(467)

        selectView.setOnScrollListener {
            // The scroll value is read in tenths: 625 becomes "62.5", rounded to one decimal and
            // formatted with the default locale's number format.
            weightEt.setText(String.format("%.1f", it * 0.1))
        }

        sureBtn.setOnClickListener {
            val text = weightEt.getString()
            // Only emptiness is checked, so manually typed text is returned exactly as entered.
            if (text.isEmpty()) {
                ToastUtils.showToast(mContext, "请输入体重")
                return@setOnClickListener
            }

            val intent = Intent().apply {
                putExtra("key_value", text)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun initObserve() {

    }

    override fun initRequestData() {
    }
}
