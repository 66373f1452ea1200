/*
 * Shows the user's blacklist in a searchable list with pull-to-refresh, and lets each entry be
 * removed after a confirm dialog. The first load, each keystroke, a refresh pull, a removal's
 * callback and an "event_friend_list" bus event all call getBlackList with the keyword kept in
 * mKeyWord. Results arrive through the blackList LiveData observed in initObserve, which replaces
 * the adapter's list and ends the refresh.
 */
package com.drarenix.zsxj.ui.mine

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.ActivityBlacklistBinding
import com.drarenix.zsxj.dialog.AlterDialog
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.ui.guard.GuardViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalmenix.frame.ext.getString

class BlacklistActivity : BaseActivity<ActivityBlacklistBinding>() {

    companion object {
        fun start(context: Context) {
            Intent(context, BlacklistActivity::class.java).apply {
                context.startActivity(this)
            }
        }
    }

    private val mGuardViewModel by viewModels<GuardViewModel>()

    /**
     * Starts empty, so the first request in initRequestData uses an empty keyword; later reloads
     * reuse it so that they keep the current filter.
     */
    private var mKeyWord = ""

    private val mAdapter by lazy { BlacklistAdapter() }

    override fun initView(binding: ActivityBlacklistBinding) {
        binding.topBar.setTitle("黑名单")
        binding.topBar.addBack()

        binding.apply {
            contactsRv.layoutManager = LinearLayoutManager(mContext)
            contactsRv.adapter = mAdapter

            searchEt.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Reads the field's text instead of using s, and requests on every change, so
                    // typing three characters sends three requests.
                    mKeyWord = searchEt.getString()
                    mGuardViewModel.getBlackList(mKeyWord)
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            refreshLayout.setOnRefreshListener {
                mGuardViewModel.getBlackList(mKeyWord)
            }

            mAdapter.addChildClickViewIds(R.id.removeBlackBtn)
            mAdapter.setOnItemChildClickListener { baseQuickAdapter, view, position ->
                val bean = mAdapter.getItem(position)
                AlterDialog(mContext)
                    .setMessage("是否解除黑名单？")
                    .setButton {
                        // The reload and the user-info refresh run inside the callback given to
                        // deleteBlack, not right after the call is made.
                        mGuardViewModel.deleteBlack(bean.memberId) {
                            mGuardViewModel.getBlackList(mKeyWord)

                            AppContext.userViewModel.getUserInfo()
                        }
                    }.show()
            }
        }
    }

    override fun initObserve() {
        mGuardViewModel.apply {
            addLoadingObserve(this)
            // A failed request posts no list; the end of loading ends the pull-to-refresh then.
            loadingChange.dismissDialog.observe(this@BlacklistActivity) { mBinding.refreshLayout.finishRefresh() }
            blackList.observe(this@BlacklistActivity){
                // setList replaces the whole list, so an empty result clears the screen.
                mAdapter.setList(it)
                mBinding.refreshLayout.finishRefresh()
            }
        }

        // The event's payload is ignored; any post only triggers a reload with the current
        // keyword.
        LiveEventBus.get<Any>("event_friend_list").observe(this){
            mGuardViewModel.getBlackList(mKeyWord)
        }
    }

    override fun initRequestData() {
        mGuardViewModel.getBlackList(mKeyWord)
    }

}
