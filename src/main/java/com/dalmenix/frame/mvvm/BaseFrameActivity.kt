/*
 * Base activity that inflates a view binding, sets it as content and then calls the FrameView
 * hooks initView, initObserve and initRequestData, in that order, during onCreate. It also owns
 * one loading dialog that is built on first use. addLoadingObserve wires each given view model's
 * message and loading events to a toast, showLoading and hideLoading.
 */
package com.dalmenix.frame.mvvm

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.dalmenix.frame.R
import com.dalmenix.frame.ext.showMessage
import com.dalmenix.frame.utils.BindingReflex

import kotlin.LazyThreadSafetyMode

/**
 *  控制层基类
 */
abstract class BaseFrameActivity<VB : ViewBinding> : AppCompatActivity(), FrameView<VB> {
    lateinit var mContext: AppCompatActivity
        protected set

    private var mLoadDialog: QMUITipDialog? = null
    /**
     * Unsynchronized lazy; inflation happens on first access, which in onCreate is the
     * setContentView call.
     */
    val mBinding: VB by lazy(LazyThreadSafetyMode.NONE) { BindingReflex.reflexViewBinding(javaClass, layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        setContentView(mBinding.root)
        initView(mBinding)
        initObserve()
        initRequestData()
    }

    fun showLoading() {
        try {
            // Built once and reused by later calls; any failure is printed, not rethrown.
            if (mLoadDialog == null) {
                mLoadDialog = QMUITipDialog.CustomBuilder(this).setContent(R.layout.dialog_tip_load).create()
            }
            mLoadDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideLoading() {
        try {
            // Only dismisses a dialog that exists and is showing; before any showLoading this does
            // nothing.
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
                showMessage(it)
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
