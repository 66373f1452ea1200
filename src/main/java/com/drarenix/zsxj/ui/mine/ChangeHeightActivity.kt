/*
 * Lets the user choose a height on a scale view or type one, then hands the field's text back as
 * the "key_value" extra with RESULT_OK and closes. The scale starts at 180, and the text field is
 * what the confirm button reads. Empty input shows a toast and keeps the screen open.
 */
package com.drarenix.zsxj.ui.mine

import android.content.Context
import android.content.Intent
import com.drarenix.zsxj.databinding.ActivityChangeHeightBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.dalmenix.frame.ext.getString
import com.dalmenix.frame.utils.ToastUtils

class ChangeHeightActivity : BaseActivity<ActivityChangeHeightBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangeHeightActivity::class.java))
        }
    }

    override fun initRequestData() {

    }

    override fun initObserve() {

    }

    override fun initView(binding: ActivityChangeHeightBinding) {
        binding.apply {
            topBar.setTitle("身高")
            topBar.addBack()
            val name = intent?.getStringExtra("key_name")

            selectView.setCurScale(180)

            // Each scroll overwrites whatever was typed, so the last of typing or scrolling
            // decides the value.
            selectView.setOnScrollListener {
                heightEt.setText("$it")
            }

            sureBtn.setOnClickListener {
                val value = heightEt.getString()
                // An empty field is rejected here and leaves the activity running, so no result is
                // set.
                if (value.isEmpty()) {
                    ToastUtils.showToast(mContext, "请输入身高")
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
