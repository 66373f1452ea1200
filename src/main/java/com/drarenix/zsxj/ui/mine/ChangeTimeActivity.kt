/*
 * Edits an exercise duration as free text and returns it as an activity result. The field is
 * prefilled from key_name, and the confirm button sends the typed text back under key_value.
 */
package com.drarenix.zsxj.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.drarenix.zsxj.databinding.ActivityChangeTimeBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.dalmenix.frame.ext.getString
import com.dalmenix.frame.utils.ToastUtils

class ChangeTimeActivity : BaseActivity<ActivityChangeTimeBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangeTimeActivity::class.java))
        }
    }

    override fun ActivityChangeTimeBinding.initView() {
        mBinding.apply {
            topBar.setTitle("锻炼时长")
            topBar.addBack()

            // A missing key_name leaves the field empty rather than null.
            val mName = intent?.getStringExtra("key_name") ?: ""
            timeEt.setText(mName)

            sureBtn.setOnClickListener {
                val text = timeEt.getString()
                // Only emptiness is checked; any non-empty text, numeric or not, is returned
                // unchanged and the screen closes.
                if (text.isEmpty()) {
                    ToastUtils.showToast(mContext, "请输入运动目标")
                    return@setOnClickListener
                }

                val intent = Intent().apply {
                    putExtra("key_value", text)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    override fun initObserve() {

    }

    override fun initRequestData() {
    }
}
