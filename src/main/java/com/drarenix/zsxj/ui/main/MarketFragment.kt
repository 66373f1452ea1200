/*
 * Shows a recommended list: initView attaches a RecyclerView to a quick adapter, initObserve feeds
 * the adapter from MarketViewModel's list, and initRequestData starts the fetch. Tapping a row
 * opens its link in WebActivity, while tapping its share view shares that link through
 * WeChatUtils, passing the title twice.
 */
package com.drarenix.zsxj.ui.main

import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.FragmentMarketBinding
import com.drarenix.zsxj.entity.http.MarketEntity
import com.drarenix.zsxj.ui.base.BaseFragment
import com.drarenix.zsxj.ui.mine.WebActivity
import com.drarenix.zsxj.utils.WeChatUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MarketFragment : BaseFragment<FragmentMarketBinding>() {

    /**
     * Created on first use; each bound row loads item.banner into cloverIv with Glide and writes
     * the title.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<MarketEntity, BaseViewHolder>(R.layout.item_market) {
            override fun convert(holder: BaseViewHolder, item: MarketEntity) {
                Glide.with(context).load(item.banner).into(holder.getView<ImageView>(R.id.cloverIv))
                holder.setText(R.id.titleTv, item.title)
            }
        }
    }

    private val mMarketViewModel: MarketViewModel by viewModels()

    override fun FragmentMarketBinding.initView() {

        topBar.setTitle("推荐")

        marketRv.layoutManager = LinearLayoutManager(mContext)
        marketRv.adapter = mAdapter

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            WebActivity.start(mContext, item.link)
        }
        // Child clicks reach the listener only for ids registered here, so shareTv must be added
        // for sharing to work.
        mAdapter.addChildClickViewIds(R.id.shareTv)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            if (view.id == R.id.shareTv) {
                WeChatUtils.getInstance(mContext).shareUrl(item.link, item.title, item.title, 0)
            }
        }
    }

    override fun initObserve() {
        mMarketViewModel.list.observe(this) {
            // Each emission replaces the adapter's whole data set.
            mAdapter.setList(it)
        }
    }

    override fun initRequestData() {
        mMarketViewModel.getAdvert()
    }
}
