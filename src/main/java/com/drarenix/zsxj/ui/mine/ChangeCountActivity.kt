/*
 * Lets the user edit an activity count: the incoming key_name extra prefills the text field, and
 * the confirm button returns the entered text under key_value with RESULT_OK, then closes the
 * screen.
 */
package com.drarenix.zsxj.ui.mine

import android.content.Context
import android.content.Intent
import com.drarenix.zsxj.databinding.ActivityChangeCountBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.dalmenix.frame.ext.getString
import com.dalmenix.frame.utils.ToastUtils

class ChangeCountActivity : BaseActivity<ActivityChangeCountBinding>() {
    override fun ActivityChangeCountBinding.initView() {
        val binding = mBinding
        binding.topBar.setTitle("活动次数")
        binding.topBar.addBack()
        // A missing extra leaves the field empty.
        val action = intent?.getStringExtra("key_name") ?: ""
        binding.countEt.setText(action)
        binding.sureBtn.setOnClickListener {
            val text = binding.countEt.getString()
            // Empty input shows a toast and keeps the screen open; any other text is returned
            // exactly as typed, without parsing.
            if (text.isEmpty()) {
                ToastUtils.showToast(mContext, "请输入活动次数")
                return@setOnClickListener
            }
            val intent = android.content.Intent()
            intent.putExtra("key_value", text)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun initObserve() {
    }

    override fun initRequestData() {
    }

    companion object {
        fun start(context: Context) {
            val starter = Intent(context, ChangeCountActivity::class.java)
            context.startActivity(starter)
        }
    }

}
