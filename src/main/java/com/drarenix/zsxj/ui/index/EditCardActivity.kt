/*
 * Lets the user reorder motion cards by dragging them and show or hide a card by tapping it. Cards
 * come from AppContext.appViewModel.mMotionList, which initObserve loads into a drag-enabled
 * BaseQuickAdapter. Changes go back through appViewModel.updateMotion: a tap sends the one tapped
 * card, and the end of a drag sends the whole list. Each row shows a minus icon for a shown card
 * and a plus icon for a hidden one.
 */
package com.drarenix.zsxj.ui.index

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.ActivityEditCardBinding
import com.drarenix.zsxj.entity.database.MotionCardEntity
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class EditCardActivity : BaseActivity<ActivityEditCardBinding>() {

    companion object {

        /**
         * Opens the screen with an explicit intent and no extras, so all content is read from the
         * shared view model.
         */
        fun start(context: Context) {
            val mIntent = Intent(context, EditCardActivity::class.java)
            context.startActivity(mIntent)
        }
    }

    /**
     * Created lazily on first use in initView or initObserve; implementing DraggableModule
     * supplies the draggableModule that initView configures.
     */
    private val mAdapter by lazy {
        object : BaseQuickAdapter<MotionCardEntity, BaseViewHolder>(R.layout.item_edit_card),
            DraggableModule {

            override fun convert(holder: BaseViewHolder, item: MotionCardEntity) {
                holder.setText(R.id.nameTv, item.name)
                holder.setImageResource(R.id.cloverIv, item.smallResId)
                holder.setImageResource(
                    R.id.addIv,
                    if (item.isShow)
                        R.drawable.ic_card_minus
                    else
                        R.drawable.ic_card_add
                )
            }
        }
    }

    private val mDragListener by lazy {
        object : OnItemDragListener {
            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?,
                from: Int,
                target: RecyclerView.ViewHolder?,
                to: Int
            ) {
                // Swap the sort values of the two moved cards
                val item = mAdapter.getItem(from)
                // Only the sort fields are exchanged, one pair per move step. For example, cards
                // with sort 3 and 4 end with 4 and 3, and a drag across three rows does this three
                // times.
                val item1 = mAdapter.getItem(to)
                val sort = item.sort
                item.sort = item1.sort
                item1.sort = sort
            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) = Unit

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
                // Sends the whole list because a drag over several rows can change the sort of
                // many cards, not just the one that was held.
                AppContext.appViewModel.updateMotion(mAdapter.data)
            }
        }
    }

    override fun ActivityEditCardBinding.initView() {
        topBar.setTitle("编辑卡片")
        topBar.addBack()
        cardRv.layoutManager = LinearLayoutManager(mContext)
        cardRv.adapter = mAdapter
        mAdapter.draggableModule.setOnItemDragListener(mDragListener)
        mAdapter.draggableModule.isDragEnabled = true
        // Flips isShow on the adapter's own object and sends only that card. The adapter is not
        // notified here, so the plus or minus icon is redrawn when mMotionList delivers a list and
        // setList rebinds the rows.
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            item.isShow = !item.isShow
            AppContext.appViewModel.updateMotion(item)
        }
    }

    override fun initObserve() {
        AppContext.appViewModel.mMotionList.observe(this) {
            mAdapter.setList(it)
        }
    }

    override fun initRequestData() {
    }

}
