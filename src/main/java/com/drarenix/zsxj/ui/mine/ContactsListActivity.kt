/*
 * Shows the user's friends in a searchable list with pull-to-refresh, and tapping a row opens that
 * friend's detail page. Typing, refreshing, an "event_friend_list" bus post and the first data
 * load all call GuardViewModel.getFriend with the keyword kept in mKeyWord. The view model's
 * friendList LiveData then replaces the adapter's rows and ends the refresh. Each row picks its
 * name and guard-day label from the friend's fields.
 */
package com.drarenix.zsxj.ui.mine

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.ActivityContactsListBinding
import com.drarenix.zsxj.entity.http.FriendEntity
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.ui.guard.FriendDetailActivity
import com.drarenix.zsxj.ui.guard.GuardViewModel
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalmenix.frame.ext.getString

class ContactsListActivity : BaseActivity<ActivityContactsListBinding>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ContactsListActivity::class.java))
        }
    }

    private val mGuardViewModel by viewModels<GuardViewModel>()

    private val mAdapter by lazy {
        object : BaseQuickAdapter<FriendEntity, BaseViewHolder>(R.layout.item_friend_list) {
            override fun convert(holder: BaseViewHolder, item: FriendEntity) {
                Glide.with(context).load(item.avatar).into(holder.getView<ImageView>(R.id.headIv))
                // A null or empty displayName falls back to nickName.
                if (!TextUtils.isEmpty(item.displayName)) {
                    holder.setText(R.id.nameTv, item.displayName)
                } else {
                    holder.setText(R.id.nameTv, item.nickName)
                }
                // Show the larger of the two day counts
                val day = if ((item.followMeDays?.toIntOrNull() ?: 0) > (item.followDays?.toIntOrNull() ?: 0)) {
                    item.followMeDays?.toIntOrNull() ?: 0
                } else {
                    item.followDays?.toIntOrNull() ?: 0
                }
                // The label depends only on which strings are non-empty, not on which count won.
                // When both are set the row shows the mutual label, and when neither is set the
                // day text is hidden. A set but non-numeric value still picks its label and shows
                // 0 days.
                if (!TextUtils.isEmpty(item.followDays) && TextUtils.isEmpty(item.followMeDays)) {
                    holder.setText(R.id.guardDayTv, "守护天数：${day}天")
                    holder.setGone(R.id.guardDayTv, false)
                } else if (TextUtils.isEmpty(item.followDays) && !TextUtils.isEmpty(item.followMeDays)) {
                    holder.setText(R.id.guardDayTv, "被守护天数：${day}天")
                    holder.setGone(R.id.guardDayTv, false)
                } else if (!TextUtils.isEmpty(item.followDays) && !TextUtils.isEmpty(item.followMeDays)) {
                    holder.setText(R.id.guardDayTv, "相互守护天数：${day}天")
                    holder.setGone(R.id.guardDayTv, false)
                } else {
                    holder.setGone(R.id.guardDayTv, true)
                }
            }
        }
    }

    /**
     * Holds the last search text, so refreshes and bus events keep the current filter. It starts
     * empty for the first load.
     */
    private var mKeyWord = ""

    override fun initView(binding: ActivityContactsListBinding) {
        binding.topBar.setTitle("好友列表")

        binding.topBar.addBack()
        binding.contactsRv.layoutManager = LinearLayoutManager(mContext)
        binding.contactsRv.adapter = mAdapter
        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // This fires on every edit, so each typed character sends its own request using the
            // EditText's full text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mKeyWord = binding.searchEt.getString()
                mGuardViewModel.getFriend(mKeyWord)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.refreshLayout.setOnRefreshListener {
            mGuardViewModel.getFriend(mKeyWord)
        }

        // The row's memberId identifies the friend for the detail page.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            FriendDetailActivity.start(mContext, item.memberId)
        }
    }

    override fun initObserve() {
        addLoadingObserve(mGuardViewModel)
        // A failed request posts no list; the end of loading ends the pull-to-refresh then.
        mGuardViewModel.loadingChange.dismissDialog.observe(this) { mBinding.refreshLayout.finishRefresh() }
        mGuardViewModel.friendList.observe(this, Observer {
            mAdapter.setList(it)
            mBinding.refreshLayout.finishRefresh()
        })

        // Any post on this key reloads the list with the current keyword, whatever the payload.
        LiveEventBus.get<Any>("event_friend_list").observe(this, Observer {
            mGuardViewModel.getFriend(mKeyWord)
        })
    }

    /**
     * The first load uses the empty keyword set on mKeyWord.
     */
    override fun initRequestData() {
        mGuardViewModel.getFriend(mKeyWord)
    }
}
