/*
 * Detail screen whose view, request and observe hooks are empty, so it shows only its inflated
 * layout.
 */
package com.drarenix.zsxj.ui.market

import android.content.Context
import android.content.Intent
import com.drarenix.zsxj.databinding.ActivityMarketDetailsBinding
import com.drarenix.zsxj.ui.base.BaseActivity

/**
 * @ClassName: MarketDetailsActivity
 * @Description: 套餐详情
 */
class MarketDetailsActivity : BaseActivity<ActivityMarketDetailsBinding>() {

    override fun ActivityMarketDetailsBinding.initView() {

    }

    override fun initRequestData() {

    }

    override fun initObserve() {

    }

    companion object {
        /**
         * The intent carries no extras, so nothing tells the screen which item to show.
         */
        fun start(context: Context) {
            val starter = Intent(context, MarketDetailsActivity::class.java)
            context.startActivity(starter)
        }
    }
}
