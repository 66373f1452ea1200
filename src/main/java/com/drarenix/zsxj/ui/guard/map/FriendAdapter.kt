/*
 * Binds each friend into a map list row, loading the avatar with Glide and showing the display
 * name, or the nickname when that is null or empty. The adapter holds one selected member ID, and
 * setSelectId redraws the rows so that matching avatars get a red border.
 */
package com.drarenix.zsxj.ui.guard.map

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import com.drarenix.zsxj.R
import com.drarenix.zsxj.entity.http.FriendEntity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class FriendAdapter : BaseQuickAdapter<FriendEntity, BaseViewHolder>(R.layout.item_map_friend) {

    /**
     * 选中的成员ID
     */
    private var memberId: Int = -1



    override fun convert(holder: BaseViewHolder, item: FriendEntity) {
        val headIv = holder.getView<QMUIRadiusImageView2>(R.id.headIv)
        Glide.with(context).load(item.avatar).into(headIv)
        if(!TextUtils.isEmpty(item.displayName)){
            holder.setText(R.id.nameTv, item.displayName)
        }else holder.setText(R.id.nameTv, item.nickName)

        // memberId starts at -1, so no border shows before setSelectId is called unless an item's
        // memberId is also -1.
        if(item.memberId == memberId){
            // Recycled row views keep their last border, so a non-matching row must be set back to
            // transparent explicitly.
            headIv.borderColor = Color.RED
        }else headIv.borderColor = Color.TRANSPARENT
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectId(memberId: Int){
        this.memberId = memberId
        // A full refresh is used because both the old and the new selected rows need redrawing.
        notifyDataSetChanged()
    }
}
