/*
 * Edits an exercise goal as free text. The field is prefilled from a "key_name" extra, or left
 * empty if there is none. On confirm, the text goes back as "key_value" with RESULT_OK and the
 * activity finishes; empty text only shows a toast. The start() helper adds no extra, so a screen
 * opened through it starts with an empty field.
 */
package com.drarenix.zsxj.ui.mine

import android.content.Context
import android.content.Intent
import com.drarenix.zsxj.databinding.ActivityChangeMovingBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.dalmenix.frame.ext.getString
import com.dalmenix.frame.utils.ToastUtils

class ChangeMovingActivity : BaseActivity<ActivityChangeMovingBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangeMovingActivity::class.java))
        }
    }

    override fun initRequestData() {

    }

    override fun initObserve() {

    }

    override fun initView(binding: ActivityChangeMovingBinding) {
        mBinding.apply {
            topBar.setTitle("运动目标")
            topBar.addBack()
            val name = intent?.getStringExtra("key_name") ?: ""
            movingEt.setText(name)

            sureBtn.setOnClickListener {
                val value = movingEt.getString()
                // Returning here sets no result, so the caller sees nothing until a non-empty goal
                // is confirmed.
                if (value.isEmpty()) {
                    ToastUtils.showToast(mContext, "请输入运动目标")
                    return@setOnClickListener
                }
                val intent = Intent()
                intent.putExtra("key_value", value)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

}
