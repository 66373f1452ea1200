/*
 * Shows a step ranking screen. initView sets the title bar and attaches mAdapter to a vertical
 * list. initRequestData asks GuardViewModel for the ranking, and its callback fills the header
 * views with the entity's own place and hands entity.infoList to the adapter, which binds one Info
 * per row. initObserve links the view model's loading state to the screen.
 */
package com.drarenix.zsxj.ui.index

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.ActivitySportsRankingBinding
import com.drarenix.zsxj.databinding.ItemSportsRankingBinding
import com.drarenix.zsxj.entity.http.Info
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.ui.guard.GuardViewModel
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SportsRankingActivity : BaseActivity<ActivitySportsRankingBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SportsRankingActivity::class.java))
        }
    }

    /**
     * Scoped to this activity, so the ranking request and the loading observer share one instance.
     */
    private val mGuardViewModel: GuardViewModel by viewModels()

    /**
     * My friends' places: rank, remark (else nickname), steps.
     */
    private val mAdapter = object : BaseQuickAdapter<Info, BaseViewHolder>(R.layout.item_sports_ranking) {
        override fun convert(holder: BaseViewHolder, item: Info) {
            // Binds the already inflated row view, so no layout is inflated here.
            val binding = ItemSportsRankingBinding.bind(holder.itemView)
            binding.rankTv.text = "${item.sort}"
            // Falls back to nickName when displayName is not a String or is an empty one.
            binding.nameTv.text = (item.displayName as? String)?.takeIf { it.isNotEmpty() } ?: item.nickName
            binding.stepDataTv.text = "${item.step}"
            Glide.with(context).load(item.avatar).into(binding.headIv)
        }
    }

    override fun ActivitySportsRankingBinding.initView() {
        topBar.setTitle("运动排行")
        topBar.addBack()
        rankingRv.layoutManager = LinearLayoutManager(mContext)
        rankingRv.adapter = mAdapter
    }

    override fun initObserve() {
        addLoadingObserve(mGuardViewModel)
    }

    override fun initRequestData() {
        // My own place on top, then everyone ranked.
        mGuardViewModel.getSportsRanking { entity ->
            mBinding.rankTv.text = "${entity.sort}"
            // The header shows nickName only, unlike the rows, which prefer displayName.
            mBinding.nameTv.text = entity.nickName
            mBinding.stepDataTv.text = "${entity.step}"
            mBinding.stepDistanceTv.text = "${entity.distance}"
            mBinding.stepKcalTv.text = "${entity.kcal}"
            Glide.with(mContext).load(entity.avatar).into(mBinding.headIv)
            // setList replaces any earlier rows, so a repeated request does not append duplicates.
            mAdapter.setList(entity.infoList)
        }
    }
}
