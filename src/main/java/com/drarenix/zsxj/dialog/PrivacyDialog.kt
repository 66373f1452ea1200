/*
 * Shows a non-cancelable consent dialog whose text contains tappable agreement and privacy titles,
 * each opening WebActivity on its own page. Both buttons report the choice through the single
 * listener set by setButton, passing 0 for cancel and 1 for agree, and then dismiss. generateSp
 * builds the styled text once, during onCreateContent.
 */
package com.drarenix.zsxj.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import com.drarenix.zsxj.databinding.DialogPrivacyBinding
import com.drarenix.zsxj.ui.mine.WebActivity
import com.qmuiteam.qmui.span.QMUITouchableSpan
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView

class PrivacyDialog(val context: Context) : QMUIDialogBuilder<PrivacyDialog>(context) {
    /**
     * Receives 0 or 1 depending on which button was tapped; when left null, the buttons only
     * dismiss.
     */
    private var btnClickListener: ((Int)->Unit)? = null
    private lateinit var mBinding: DialogPrivacyBinding

    fun setButton(clickListener:(Int)->Unit): PrivacyDialog {
        this.btnClickListener = clickListener
        return this
    }

    override fun onCreateContent(
        dialog: QMUIDialog,
        parent: QMUIDialogView,
        context: Context
    ): View {

        setCancelable(false)
        setCanceledOnTouchOutside(false)
        mBinding = DialogPrivacyBinding.inflate(LayoutInflater.from(context), parent, false)

        // Enables the movement method the touchable spans need to receive taps; without it the
        // titles would render but not respond.
        mBinding.privacyTv.setMovementMethodDefault()
        mBinding.privacyTv.text = generateSp("欢迎使用“众生喜见”!我们非常重视您的个人信息和隐私保护。在您使用“众生喜见”服务之前，请仔细阅读《服务协议》和《隐私政策》我们将严格按照经您同意的各项条款使用您的个人信息，以便为您提供更好的服务。\n如您同意此政策，请点击“同意并授权”并开始使用我们的产品和服务，我们尽全力保护您的个人信息安全。")

        mBinding.cancelBtn.setOnClickListener {
            btnClickListener?.invoke(0)
            dialog.dismiss()
        }
        mBinding.sureBtn.setOnClickListener {
            btnClickListener?.invoke(1)
            dialog.dismiss()
        }
        return mBinding.root
    }

    private fun generateSp(spanStr: String): SpannableString {
        val spanabletxt = SpannableString(spanStr)


        // Scans for every occurrence of the first title. Each search starts one past the last hit,
        // so a hit at index 40 resumes at 41, and indexOf returning -1 ends the loop. Each hit
        // gets a new span covering the title's full length.
        var index1 = -1
        while (true) {
            index1 = spanStr.indexOf("《服务协议》", index1 + 1)
            if (index1 > -1) {
                // The colors are, in order, normal text, pressed text, normal background and
                // pressed background. The equal pairs keep the look unchanged when pressed.
                spanabletxt.setSpan(object : QMUITouchableSpan(
                    Color.parseColor("#FFED4133"),
                    Color.parseColor("#FFED4133"),

                    Color.parseColor("#ffffff"),
                    Color.parseColor("#ffffff")
                ) {
                    override fun onSpanClick(widget: View) {// spannable 单击事件处理
                        WebActivity.start(context,"http://203.0.113.10:8080/agree/")
                    }
                }, index1, index1 + "《服务协议》".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                break
            }
        }
        var privacySpan = object : QMUITouchableSpan(
            Color.parseColor("#FFED4133"),
            Color.parseColor("#FFED4133"),

            Color.parseColor("#ffffff"),
            Color.parseColor("#ffffff")
        ) {
            override fun onSpanClick(widget: View) {// spannable 单击事件处理
                WebActivity.start(context,"http://203.0.113.10:8080/PrivacyPolicy/")
            }
        }

        privacySpan.isPressed = true
        var index3 = -1
        while (true) {
            // Same scan as above for the second title, searching from index 0 onward.
            index3 = spanStr.indexOf("《隐私政策》", index3 + 1)
            if (index3 > -1) {
                spanabletxt.setSpan(privacySpan, index3, index3 + "《隐私政策》".length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                break
            }
        }

        return spanabletxt
    }
}
