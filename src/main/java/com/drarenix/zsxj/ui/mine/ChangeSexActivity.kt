/*
 * Lets the user pick women or man and hands the choice back to the launching screen as an activity
 * result. The two image listeners are the only place the selection changes: each writes mSexType
 * and restyles both icons, their backgrounds and both labels. initView replays one of those
 * listeners with performClick, so the starting state is drawn by the same code. The confirm button
 * then returns mSexType.value under key_value and closes the screen.
 */
package com.drarenix.zsxj.ui.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.drarenix.zsxj.R
import com.drarenix.zsxj.constant.SexType
import com.drarenix.zsxj.databinding.ActivitySetInfoOneBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity

class ChangeSexActivity : BaseActivity<ActivitySetInfoOneBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChangeSexActivity::class.java))
        }
    }

    private var mSexType: SexType = SexType.WOMEN

    override fun ActivitySetInfoOneBinding.initView() {
        mBinding.apply {
            topBar.setTitle("性别")
            topBar.addBack()
            nextBtn.text = "确认"
            // Each listener gives its own side the orange selected look and resets the other side
            // to grey, so whichever side was tapped last is the only one highlighted.
            womenIv.setOnClickListener {
                mSexType = SexType.WOMEN

                //更改选择图标
                womenIv.setImageResource(R.drawable.ic_set_women_select)
                manIv.setImageResource(R.drawable.ic_set_man_unselect)

                womenIv.setBackgroundResource(R.drawable.shape_stroke_dash_f39802_circle)
                manIv.setBackgroundResource(R.drawable.shape_stroke_d8d8d8_circle)

                womenTv.setTextColor(Color.parseColor("#F39802"))
                manTv.setTextColor(Color.parseColor("#999999"))
            }

            manIv.setOnClickListener {
                mSexType = SexType.MAN

                //更改选择图标
                womenIv.setImageResource(R.drawable.ic_set_women_unselect)
                manIv.setImageResource(R.drawable.ic_set_man_select)

                womenIv.setBackgroundResource(R.drawable.shape_stroke_d8d8d8_circle)
                manIv.setBackgroundResource(R.drawable.shape_stroke_dash_f39802_circle)

                womenTv.setTextColor(Color.parseColor("#999999"))
                manTv.setTextColor(Color.parseColor("#F39802"))
            }

            // The result carries the string value of the enum, not the enum itself, so the
            // receiving screen reads it with getStringExtra-style access on key_value.
            nextBtn.setOnClickListener {
                val intent = Intent().apply {
                    putExtra("key_value", mSexType.value)
                }
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        // Only an exact match with SexType.WOMEN.value preselects women; a missing extra, an empty
        // string or any other value falls through to the man branch.
        val mSex = intent?.getStringExtra("key_name") ?: ""
        if (mSex == SexType.WOMEN.value) {
            mBinding.womenIv.performClick()
        } else {
            mBinding.manIv.performClick()
        }
    }

    override fun initObserve() {

    }

    override fun initRequestData() {
    }
}
