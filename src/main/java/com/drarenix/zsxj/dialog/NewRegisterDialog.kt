/*
 * Presents a non-cancelable QMUI dialog whose only exit is its close icon. The listener stored by
 * setClick is read when that icon is tapped; it runs first, and then the dialog dismisses.
 */
package com.drarenix.zsxj.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.drarenix.zsxj.databinding.DialogNewRegisterBinding
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView

class NewRegisterDialog(context: Context) : QMUIDialogBuilder<NewRegisterDialog>(context) {
    private var btnClickListener: (() -> Unit)? = null
    private lateinit var mBinding: DialogNewRegisterBinding

    /**
     * Passing null, or never calling this, leaves the close icon dismissing the dialog with no
     * callback.
     */
    fun setClick(clickListener: (() -> Unit)? = null): NewRegisterDialog {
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
        mBinding = DialogNewRegisterBinding.inflate(LayoutInflater.from(context), parent, false)

        mBinding.closeIv.setOnClickListener {
            btnClickListener?.invoke()
            mDialog.dismiss()
        }
        return mBinding.root
    }
}
