/*
 * Fills an item_friend row from a FriendEntity. Glide loads the avatar and the name comes from
 * displayName or nickName. A guarding-days label shows the larger of two parsed day counts, and
 * its wording depends on which day strings are present.
 */
package com.drarenix.zsxj.adapter

import android.widget.ImageView
import com.drarenix.zsxj.R
import com.drarenix.zsxj.entity.http.FriendEntity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FriendAdapter : BaseQuickAdapter<FriendEntity, BaseViewHolder>(R.layout.item_friend) {
    override fun convert(holder: BaseViewHolder, item: FriendEntity) {
        Glide.with(context).load(item.avatar).into(holder.getView<ImageView>(R.id.headIv))

        // displayName wins when non-empty. Otherwise nickName is set even if it is null or empty.
        if (!item.displayName.isNullOrEmpty()) {
            holder.setText(R.id.nameTv, item.displayName)
        } else {
            holder.setText(R.id.nameTv, item.nickName)
        }

        // Despite its name, this holds the larger count. Null or non-numeric strings parse to 0,
        // so followMeDays "12" with followDays "30" gives 30, and "abc" with "5" gives 5.
        val followMeDays = if ((item.followMeDays?.toIntOrNull() ?: 0) > (item.followDays?.toIntOrNull() ?: 0)) {
            item.followMeDays?.toIntOrNull() ?: 0
        } else {
            item.followDays?.toIntOrNull() ?: 0
        }

        // The branches test whether each string is present, not its number. A present but
        // non-numeric string still shows its label, with 0 days. If neither string is present, the
        // label is hidden.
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
