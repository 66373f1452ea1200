/*
 * Provides a fragment on the shared list layout that holds a lazily built MessageAdapter; its
 * view, observer and request hooks take no action.
 */
package com.drarenix.zsxj.ui.message

import com.drarenix.zsxj.adapter.MessageAdapter
import com.drarenix.zsxj.databinding.FragmentListBinding
import com.drarenix.zsxj.ui.base.BaseFragment

class FriendFragment : BaseFragment<FragmentListBinding>() {

    private val mAdapter by lazy { MessageAdapter() }

    companion object {
        fun newInstance(): FriendFragment {
            return FriendFragment()
        }
    }

    override fun FragmentListBinding.initView() {
    }

    override fun initObserve() {
    }

    override fun initRequestData() {
    }

}
