/*
 * Fills an item_motion_card row from a MotionCardEntity, which carries a name, a cover resource
 * and a subtitle. The card shows either an empty state or a note panel with icon, value and unit.
 * Which subtitle, and whether an add-note button appears, are chosen by comparing item.id with
 * CardMode ordinals.
 */
package com.drarenix.zsxj.adapter

import android.text.TextUtils
import com.drarenix.zsxj.R
import com.drarenix.zsxj.constant.CardMode
import com.drarenix.zsxj.entity.database.MotionCardEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MotionCardAdapter : BaseQuickAdapter<MotionCardEntity, BaseViewHolder>(R.layout.item_motion_card) {
    override fun convert(holder: BaseViewHolder, item: MotionCardEntity) {
        holder.setText(R.id.titleTv, item.name)
        holder.setImageResource(R.id.coverIv, item.resId)
        // Because ids are matched against enum ordinals, reordering CardMode changes which cards
        // get the fixed "latest 3" or "latest 7 days" subtitle instead of item.date.
        if (item.id == CardMode.TEMPERATURE.ordinal || item.id == CardMode.WEIGHT.ordinal) {
            holder.setText(R.id.timeTv, "最近3次")
        } else if (item.id == CardMode.MET.ordinal) {
            holder.setText(R.id.timeTv, "最近7天")
        } else {
            holder.setText(R.id.timeTv, item.date)
        }

        // A null or empty value selects the empty state. Any other value shows noteIv, noteTv and
        // unitTv instead.
        if (TextUtils.isEmpty(item.value)) {
            holder.setGone(R.id.notNoteTv, false)
            holder.setGone(R.id.noteLl, true)
            // Only blood pressure, blood sugar, weight and temperature cards offer an add-note
            // button while empty.
            if (item.id == CardMode.BLOOD_PRESSURE.ordinal ||
                item.id == CardMode.BLOOD_SUGAR.ordinal ||
                item.id == CardMode.WEIGHT.ordinal ||
                item.id == CardMode.TEMPERATURE.ordinal
            ) {
                holder.setGone(R.id.addNoteBtn, false)
                // The id is registered on the adapter, not the row, so taps go to the adapter's
                // child-click listener, which must use the position to tell cards apart.
                addChildClickViewIds(R.id.addNoteBtn)
            } else {
                holder.setGone(R.id.addNoteBtn, true)
            }
        } else {
            holder.setGone(R.id.notNoteTv, true)
            holder.setGone(R.id.addNoteBtn, true)
            holder.setGone(R.id.noteLl, false)
            holder.setImageResource(R.id.noteIv, item.noteResId)
            holder.setText(R.id.noteTv, item.value)
            holder.setText(R.id.unitTv, item.unit)
        }
    }
}
