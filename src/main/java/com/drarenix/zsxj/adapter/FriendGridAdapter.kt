/*
 * Fills an item_friend_grid cell with the same rules as the list adapter. The avatar goes through
 * Glide, and displayName is used when non-empty, else nickName. The label text is chosen by which
 * of followDays and followMeDays are non-empty. Its number is the larger of the two after
 * toIntOrNull, where failures count as 0.
 */
package com.drarenix.zsxj.adapter

import android.widget.ImageView
import com.drarenix.zsxj.R
import com.drarenix.zsxj.entity.http.FriendEntity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FriendGridAdapter : BaseQuickAdapter<FriendEntity, BaseViewHolder>(R.layout.item_friend_grid) {
    override fun convert(holder: BaseViewHolder, item: FriendEntity) {
        Glide.with(context).load(item.avatar).into(holder.getView<ImageView>(R.id.headIv))

        if (!item.displayName.isNullOrEmpty()) {
            holder.setText(R.id.nameTv, item.displayName)
        } else {
            holder.setText(R.id.nameTv, item.nickName)
        }

        // For example, followDays "8" with followMeDays null gives 8 and the label 守护天数.
        val followMeDays = if ((item.followMeDays?.toIntOrNull() ?: 0) > (item.followDays?.toIntOrNull() ?: 0)) {
            item.followMeDays?.toIntOrNull() ?: 0
        } else {
            item.followDays?.toIntOrNull() ?: 0
        }

        // When both strings are present the 相互 wording is used, even if one of them fails to
        // parse.
        if (!item.followDays.isNullOrEmpty() && item.followMeDays.isNullOrEmpty()) {
            holder.setText(R.id.guardDayTv, "守护天数：${followMeDays}天")
            holder.setGone(R.id.guardDayTv, false)
        } else if (item.followDays.isNullOrEmpty() && !item.followMeDays.isNullOrEmpty()) {
            holder.setText(R.id.guardDayTv, "被守护天数：${followMeDays}天")
            holder.setGone(R.id.guardDayTv, false)
        } else if (!item.followDays.isNullOrEmpty() && !item.followMeDays.isNullOrEmpty()) {
            holder.setText(R.id.guardDayTv, "相互守护天数：${followMeDays}天")
            holder.setGone(R.id.guardDayTv, false)
        } else {
            holder.setGone(R.id.guardDayTv, true)
        }
    }
}
