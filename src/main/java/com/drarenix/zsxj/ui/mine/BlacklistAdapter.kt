/*
 * Binds each BlackEntity to an item_black row, showing its avatar through Glide, its nickname, and
 * its block time after a fixed label; BlacklistActivity handles clicks on removeBlackBtn.
 */
package com.drarenix.zsxj.ui.mine

import android.widget.ImageView
import com.drarenix.zsxj.R
import com.drarenix.zsxj.entity.http.BlackEntity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BlacklistAdapter: BaseQuickAdapter<BlackEntity, BaseViewHolder>(R.layout.item_black){
    override fun convert(holder: BaseViewHolder, item: BlackEntity) {
        Glide.with(context).load(item.avatar).into(holder.getView<ImageView>(R.id.headIv))
        holder.setText(R.id.nameTv, item.nickName)
        holder.setText(R.id.timeTv, "拉黑时间：${item.createdTime}")
    }
}
