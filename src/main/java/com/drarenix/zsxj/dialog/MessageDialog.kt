/*
 * Builds a non-cancelable QMUI dialog whose content is a single button. setMessage and setButton
 * only store values in fields, and onCreateContent reads them when the dialog is built, so they
 * must be called before building. A click runs the optional listener first and then dismisses the
 * dialog.
 */
package com.drarenix.zsxj.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.drarenix.zsxj.databinding.DialogMessageBinding
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView

class MessageDialog(context: Context) : QMUIDialogBuilder<MessageDialog>(context) {
    private var btnClickListener: (() -> Unit)? = null
    private var mMessage: String = ""
    private var btnTitle: String = ""
    private lateinit var mBinding: DialogMessageBinding

    fun setMessage(message: String): MessageDialog {
        mMessage = message
        return this
    }

    /**
     * Defaults to a fixed label and no listener, so calling setButton() with no arguments still
     * gives a button that dismisses.
     */
    fun setButton(title: String = "我知道了", clickListener: (() -> Unit)? = null): MessageDialog {
        btnTitle = title
        btnClickListener = clickListener
        return this
    }

    override fun onCreateContent(
        dialog: QMUIDialog,
        parent: QMUIDialogView,
        context: Context
    ): View {

        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding =
            DialogMessageBinding.inflate(LayoutInflater.from(context), parent, false)

        // btnTitle stays empty unless setButton was called before the dialog was built.
        mBinding.gotBtn.text = btnTitle
        mBinding.gotBtn.setOnClickListener {
            btnClickListener?.invoke()
            mDialog.dismiss()
        }
        return mBinding.root
    }
}
