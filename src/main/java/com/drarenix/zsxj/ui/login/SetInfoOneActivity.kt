/*
 * First screen of the basic-info setup: the user picks a sex by tapping one of two icons. The
 * choice is held in mSexType and is only sent onward when next is pressed, as a SetInfoEntity
 * handed to SetInfoTwoActivity. Building the view also clears CacheConstant.register.
 */
package com.drarenix.zsxj.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.drarenix.zsxj.R
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.constant.SexType
import com.drarenix.zsxj.databinding.ActivitySetInfoOneBinding
import com.drarenix.zsxj.entity.SetInfoEntity
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity

class SetInfoOneActivity: BaseActivity<ActivitySetInfoOneBinding>() {


    /**
     * Defaults to WOMEN, so pressing next without tapping either icon sends the women value.
     */
    private var mSexType = SexType.WOMEN

    override fun ActivitySetInfoOneBinding.initView() {
        // Cleared every time this screen builds its view; nothing in this class sets it back.
        CacheConstant.register = false
        with(mBinding){
            topBar.setTitle("设置基本信息")
            topBar.addBack()
            
            // Each listener sets mSexType and restyles both icons, their backgrounds and both
            // labels, so exactly one side looks selected. A style change made here must be
            // mirrored in the man listener.
            womenIv.setOnClickListener {
                mSexType = SexType.WOMEN
                womenIv.setImageResource(R.drawable.ic_set_women_select)
                manIv.setImageResource(R.drawable.ic_set_man_unselect)
                womenIv.setBackgroundResource(R.drawable.shape_stroke_dash_f39802_circle)
                manIv.setBackgroundResource(R.drawable.shape_stroke_d8d8d8_circle)
                womenTv.setTextColor(Color.parseColor("#F39802"))
                manTv.setTextColor(Color.parseColor("#999999"))
            }
            manIv.setOnClickListener {
                mSexType = SexType.MAN
                womenIv.setImageResource(R.drawable.ic_set_women_unselect)
                manIv.setImageResource(R.drawable.ic_set_man_select)
                womenIv.setBackgroundResource(R.drawable.shape_stroke_d8d8d8_circle)
                manIv.setBackgroundResource(R.drawable.shape_stroke_dash_f39802_circle)
                womenTv.setTextColor(Color.parseColor("#999999"))
                manTv.setTextColor(Color.parseColor("#F39802"))
            }
            nextBtn.setOnClickListener {
                // Only the sex value is filled in; the entity's other fields keep their
                // constructor defaults.
                val entity = SetInfoEntity(mSexType.value)
                SetInfoTwoActivity.start(mContext,entity)
            }
        }
    }

    override fun initObserve() {
    }

    override fun initRequestData() {
    }

    companion object {
        /**
         * Needs no extras, since the screen starts fresh with the WOMEN default.
         */
        fun start(context: Context){
            context.startActivity(Intent(context,SetInfoOneActivity::class.java))
        }
    }
}
