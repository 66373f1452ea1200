/*
 * Shows a non-cancelable QMUI dialog that closes either from its close icon or when a countdown
 * finishes. The countdown starts only when the builder's context is an AppCompatActivity.
 * Otherwise the icon is the only way out, because back presses and outside taps are disabled.
 */
package com.drarenix.zsxj.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.drarenix.zsxj.databinding.DialogNewGuardBinding
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView
import com.dalmenix.frame.utils.TimeUtils

class NewGuardDialog(context: Context) : QMUIDialogBuilder<NewGuardDialog>(context) {
    private lateinit var mBinding: DialogNewGuardBinding

    override fun onCreateContent(
        dialog: QMUIDialog,
        parent: QMUIDialogView,
        context: Context
    ): View {

        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding = DialogNewGuardBinding.inflate(LayoutInflater.from(context), parent, false)

        mBinding.closeIv.setOnClickListener {
            mDialog.dismiss()
        }

        // Auto-dismiss after a 5 second countdown tied to the activity's lifecycle
        (baseContext as? AppCompatActivity)?.apply {
            // Passes 5 with an empty per-tick callback and a finish callback that dismisses.
            // lifecycleScope binds the coroutine to the activity's lifecycle.
            TimeUtils.countDownCoroutines(5, {  }, {
                mDialog.dismiss()
            }, lifecycleScope)
        }

        return mBinding.root
    }
}
