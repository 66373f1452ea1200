/*
 * Shows the signed-in user's avatar, nickname, ID, invite code and invite link, plus a QR code,
 * and lets the user copy each value or share the card as an image. initObserve fills the text
 * views from the shared user info, and the copy handlers in initView read those same views back.
 * The label prefixes written there must therefore match the ones the handlers strip.
 */
package com.drarenix.zsxj.ui.guard

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.databinding.ActivityAccountCodeBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ext.copy
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.utils.BitmapUtils
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.EasyPhotos
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.dalmenix.frame.ext.launchIO
import com.dalmenix.frame.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 爱守护账号及二维码
 */
class AccountCodeActivity : BaseActivity<ActivityAccountCodeBinding>() {

    private val mGuardViewModel by viewModels<GuardViewModel>()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AccountCodeActivity::class.java))
        }
    }

    override fun ActivityAccountCodeBinding.initView() {
        topBar.setTitle("详情")
        topBar.addBack()
        copyIdBtn.setOnClickListener {
            // The label is stripped so only the raw value reaches the clipboard. If the label in
            // initObserve changes, the copied text keeps the new label.
            idTv.text.toString().replace("爱守护ID：", "").copy(mContext)
            ToastUtils.showToast("爱守护ID复制成功")
        }
        copyCodeBtn.setOnClickListener {
            codeTv.text.toString().replace("邀请码：", "").copy(mContext)
            ToastUtils.showToast("邀请码复制成功")
        }
        copyConnectBtn.setOnClickListener {
            connectTv.text.toString().replace("链接：", "").copy(mContext)
            ToastUtils.showToast("分享链接复制成功")
        }
        shareBtn.setOnClickListener {
            // Captures shareCl as it currently looks, so tapping before user info arrives shares
            // empty fields.
            val bitmap = EasyPhotos.createBitmapFromView(shareCl)
            BitmapUtils.shareBitmap(mContext, bitmap)
        }
    }

    override fun initObserve() {
        // Runs again on every user info update, which re-encodes the QR code each time.
        AppContext.userViewModel.userInfoEntity.observe(this) {
            Glide.with(mContext).load(it.avatar).into(mBinding.headIv)
            mBinding.nameTv.text = it.nickName
            mBinding.idTv.text = "爱守护ID：${it.memberId}"
            mBinding.codeTv.text = "邀请码：${it.inviteCode}"
            mBinding.connectTv.text = "链接：http://203.0.113.10:8080/logon/index?inviteCode=${it.inviteCode}"
            mGuardViewModel.launchIO {
                // The QR payload adds memberId to the link shown in connectTv. The size is 180 dp
                // converted to pixels for this device.
                val bitmap = QRCodeEncoder.syncEncodeQRCode("http://203.0.113.10:8080/logon/index?inviteCode=${it.inviteCode}&memberId=${it.memberId}",
                    QMUIDisplayHelper.dp2px(mContext, 180)
                )
                // Encoding runs on the IO dispatcher, but the bitmap must be set on the main
                // thread because views may only be touched there.
                withContext(Dispatchers.Main) {
                    mBinding.codeIv.setImageBitmap(bitmap)
                }
            }
        }
    }

    override fun initRequestData() {

    }
}
