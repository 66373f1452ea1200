/*
 * Edits a nickname. start() stores the current value under "key_name", and initView reads it back
 * to prefill the field, using an empty string when it is absent. Confirming non-empty text returns
 * it as "key_value" with RESULT_OK and closes the screen. Empty text shows a toast and leaves the
 * screen open.
 */
package com.drarenix.zsxj.ui.mine

import android.content.Context
import android.content.Intent
import com.drarenix.zsxj.databinding.ActivityChangeNameBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.dalmenix.frame.ext.getString
import com.dalmenix.frame.utils.ToastUtils

class ChangeNameActivity : BaseActivity<ActivityChangeNameBinding>() {
    companion object {
        fun start(context: Context, value: String) {
            val intent = Intent(context, ChangeNameActivity::class.java)
            intent.putExtra("key_name", value)
            context.startActivity(intent)
        }
    }

    override fun initRequestData() {

    }

    override fun initObserve() {

    }

    override fun initView(binding: ActivityChangeNameBinding) {
        mBinding.apply {
            topBar.setTitle("昵称")
            topBar.addBack()
            val name = intent?.getStringExtra("key_name")?: ""
            nameEt.setText(name)

            sureBtn.setOnClickListener {
                val value = nameEt.getString()
                // The check runs on the field's current text, so clearing the prefilled name and
                // confirming is refused.
                if (value.isEmpty()) {
                    ToastUtils.showToast(mContext, "请输入昵称")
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
