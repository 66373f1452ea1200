/*
 * Base fragment that inflates its view binding in onCreateView, runs the FrameView hooks initView,
 * initObserve and initRequestData in onViewCreated, and drops the binding in onDestroyView.
 * mContext is captured from the host activity in onCreate and is used to build the loading dialog,
 * which is created once and then reused. addLoadingObserve routes each view model's messages to a
 * toast and its loading events to showLoading and hideLoading.
 */
package com.dalmenix.frame.mvvm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.dalmenix.frame.R
import com.dalmenix.frame.ext.showMessage
import com.dalmenix.frame.utils.BindingReflex

/**
 * 基础Fragment
 */
abstract class BaseFrameFragment<VB : ViewBinding> : Fragment(), FrameView<VB> {
    private var _binding: VB? = null

    /**
     * Throws IllegalStateException if read before onCreateView or after onDestroyView, because the
     * backing field is null at those times.
     */
    val mBinding: VB get() = checkNotNull(_binding)
    protected var rootView: View? = null
    lateinit var mContext: FragmentActivity
        protected set

    private var mLoadDialog: QMUITipDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = BindingReflex.reflexViewBinding(javaClass, layoutInflater)
        return _binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding?.let {
            initView(it)
        }
        initObserve()
        initRequestData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy; reading mBinding
        // after this point fails.
        _binding = null
    }

    protected fun showLoading() {
        try {
            if (mLoadDialog == null) {
                // Needs onCreate to have run first, since mContext is lateinit.
                mLoadDialog = QMUITipDialog.CustomBuilder(mContext).setContent(R.layout.dialog_tip_load).create()
            }
            mLoadDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideLoading() {
        try {
            if (mLoadDialog?.isShowing == true) {
                mLoadDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    protected fun addLoadingObserve(vararg viewModels: BaseViewModel) {
        viewModels.forEach { vm ->
            vm.showMessage.observe(this) {
                // requireContext throws if the fragment is not attached when a message arrives.
                requireContext().showMessage(it)
            }
            vm.loadingChange.showDialog.observe(this) {
                showLoading()
            }
            vm.loadingChange.dismissDialog.observe(this) {
                hideLoading()
            }
        }
    }
}
