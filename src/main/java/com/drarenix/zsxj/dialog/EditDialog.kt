/*
 * QMUI dialog with a text field and cancel and confirm buttons. Confirm trims the input. Empty
 * input shows a toast and keeps the dialog open; otherwise the text goes to the listener from
 * setButton and the dialog closes.
 */
package com.drarenix.zsxj.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.drarenix.zsxj.databinding.DialogEditBinding
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView
import com.dalmenix.frame.utils.ToastUtils

class EditDialog(context: Context) : QMUIDialogBuilder<EditDialog>(context) {
    private lateinit var mBinding: DialogEditBinding
    private var btnTitle = ""
    /**
     * Set only through setButton; if it is never called, valid input just closes the dialog.
     */
    private var btnClickListener: ((msg: String) -> Unit)? = null

    /**
     * Unlike the title, the listener has no default and must be given.
     */
    fun setButton(title: String = "确定", clickListener: (msg: String) -> Unit): EditDialog {
        btnTitle = title
        btnClickListener = clickListener
        return this
    }

    override fun onCreateContent(dialog: QMUIDialog, parent: QMUIDialogView, context: Context): View {
        // Back press and outside touches are ignored, so the dialog closes only through its
        // buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding = DialogEditBinding.inflate(LayoutInflater.from(context),parent,false)
        mBinding.cancelBtn.setOnClickListener { mDialog.dismiss() }
        mBinding.sureBtn.text = btnTitle
        mBinding.sureBtn.setOnClickListener {
            // Trimming makes whitespace-only input count as empty, so "  " is rejected, and the
            // listener never sees leading or trailing spaces.
            val msg = mBinding.titleTv.text.toString().trim()
            if (TextUtils.isEmpty(msg)){
                ToastUtils.showToast("请先输入内容")
            }else{
                // Listener runs before dismiss, while the dialog is still showing.
                btnClickListener?.invoke(msg)
                mDialog.dismiss()
            }
        }
        return mBinding.root
    }
}
