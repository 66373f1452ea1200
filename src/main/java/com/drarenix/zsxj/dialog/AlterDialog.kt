/*
 * QMUI dialog builder that shows a message with cancel and confirm buttons. setMessage and
 * setButton only store values, which onCreateContent reads when the dialog view is created, so
 * they must be called before the dialog is built.
 */
package com.drarenix.zsxj.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.drarenix.zsxj.databinding.DialogAlterBinding
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView

class AlterDialog(context: Context) : QMUIDialogBuilder<AlterDialog>(context) {
    private lateinit var mBinding: DialogAlterBinding
    /**
     * When left empty, the layout's own title text stays.
     */
    private var mMessage = ""
    /**
     * Stays empty until setButton is called, which leaves the confirm button with no text.
     */
    private var btnTitle = ""
    private var btnClickListener: (() -> Unit)? = null

    fun setMessage(message: String): AlterDialog {
        mMessage = message
        return this
    }

    /**
     * The default title applies only when setButton is called without one; returns this for
     * chaining.
     */
    fun setButton(title: String = "确定", clickListener: (() -> Unit)? = null): AlterDialog {
        btnTitle = title
        btnClickListener = clickListener
        return this
    }

    override fun onCreateContent(dialog: QMUIDialog, parent: QMUIDialogView, context: Context): View {
        // Back press and outside touches do not close it, so only the two buttons do.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val binding = DialogAlterBinding.inflate(LayoutInflater.from(context),parent,false)
        mBinding = binding
        if (!TextUtils.isEmpty(mMessage)) {
            binding.titleTv.text = mMessage
        }
        // Cancel closes the dialog without calling the listener.
        binding.cancelBtn.setOnClickListener { mDialog.dismiss() }
        binding.sureBtn.text = btnTitle
        // Runs the listener before dismissing; with no listener, confirm only closes the dialog.
        binding.sureBtn.setOnClickListener {
            btnClickListener?.invoke()
            mDialog.dismiss()
        }
        return mBinding.root
    }
}
