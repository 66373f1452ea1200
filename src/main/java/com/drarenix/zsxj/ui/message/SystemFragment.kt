/*
 * Shows the notification list with pull-to-refresh and per-item delete. initView wires the list,
 * refresh gesture and delete button to MessageViewModel. initObserve ties the view model's loading
 * and list LiveData to the screen, and initRequestData starts the first load.
 */
package com.drarenix.zsxj.ui.message

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenix.zsxj.R
import com.drarenix.zsxj.adapter.MessageAdapter
import com.drarenix.zsxj.databinding.FragmentListBinding
import com.drarenix.zsxj.ui.base.BaseFragment

class SystemFragment : BaseFragment<FragmentListBinding>() {

    companion object {
        fun newInstance(): SystemFragment {
            return SystemFragment()
        }
    }

    /**
     * viewModels scopes this view model to the fragment.
     */
    private val mMessageViewModel by viewModels<MessageViewModel>()

    private val mAdapter: MessageAdapter by lazy { MessageAdapter() }

    override fun FragmentListBinding.initView() {
        listRv.layoutManager = LinearLayoutManager(mContext)
        listRv.adapter = mAdapter
        refreshLayout.setOnRefreshListener {
            mMessageViewModel.getNotification()
        }

        // The child click listener gets taps only for registered view ids, so this registration is
        // needed for the delete handler below.
        mAdapter.addChildClickViewIds(R.id.deleteBtn)

        mAdapter.setOnItemChildClickListener { _, view, position ->

            val item = mAdapter.getItem(position)
            // Taps on any other registered child view are ignored.
            when (view.id) {
                R.id.deleteBtn -> {
                    // The item is looked up by the tapped position, and its id is sent to the view
                    // model.
                    mMessageViewModel.deleteNotification(item.id)
                }
            }
        }
    }

    override fun initObserve() {
        addLoadingObserve(mMessageViewModel)
        // A failed request posts no list; the end of loading ends the pull-to-refresh then.
        mMessageViewModel.loadingChange.dismissDialog.observe(this) { mBinding.refreshLayout.finishRefresh() }
        // A delivered list also ends the pull-to-refresh, whether from a refresh or from the reload
        // after a delete.
        mMessageViewModel.notificationList.observe(this, {
            // setList replaces the adapter's whole contents with the new list.
            mAdapter.setList(it)
            mBinding.refreshLayout.finishRefresh()
        })
    }

    override fun initRequestData() {
        mMessageViewModel.getNotification()
    }
}
