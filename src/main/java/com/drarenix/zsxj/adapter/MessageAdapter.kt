/*
 * Fills an item_message row per NotificationEntity, putting the title and content into titleTv and
 * contentTv with no formatting or empty-value handling.
 */
package com.drarenix.zsxj.adapter

import com.drarenix.zsxj.R
import com.drarenix.zsxj.entity.http.NotificationEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MessageAdapter : BaseQuickAdapter<NotificationEntity, BaseViewHolder>(R.layout.item_message) {
    override fun convert(holder: BaseViewHolder, item: NotificationEntity) {
        holder.setText(R.id.titleTv, item.title)
        holder.setText(R.id.contentTv, item.content)
    }
}
