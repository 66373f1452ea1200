/*
 * Runs a camera QR scanner whose mode comes from an int intent extra: 0 pairs a Bluetooth device,
 * and any other value adds a friend. Camera permission is requested in initView, and the lifecycle
 * callbacks open and close the camera. onScanQRCodeSuccess checks each result for the current
 * mode. Rejected codes and failed connects call startSpot again so scanning continues. A device
 * code starts a BleManager connection and finishes the screen on success. A friend code looks up
 * the member and reopens recognition after a delay.
 */
package com.drarenix.zsxj.ui.mine

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.Intent
import android.os.Vibrator
import android.text.TextUtils
import androidx.activity.viewModels
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.databinding.ActivityScanBinding
import com.drarenix.zsxj.entity.ScanEntity
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.ui.guard.FriendAddActivity
import com.drarenix.zsxj.ui.guard.GuardViewModel
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.google.gson.Gson
import com.permissionx.guolindev.PermissionX
import com.dalmenix.frame.ext.LogLevel
import com.dalmenix.frame.ext.getSimpleClassName
import com.dalmenix.frame.ext.isIgnorable
import com.dalmenix.frame.ext.log
import com.dalmenix.frame.ext.showMessage
import com.dalmenix.frame.utils.ToastUtils

class ScanActivity : BaseActivity<ActivityScanBinding>(), QRCodeView.Delegate {

    private val mGuardViewModel: GuardViewModel by viewModels()

    /**
     * A missing intent or missing extra yields 0, so the screen falls back to device mode.
     */
    private val mScanType: Int by lazy { intent?.getIntExtra(SCAN_TYPE, 0) ?: 0 }

    companion object {
        private const val SCAN_TYPE = "scanType"

        /**
         * Only 0 selects device mode; every other value reaches the friend branch of the when in
         * onScanQRCodeSuccess.
         */
        fun start(context: Context, scanType: Int) {
            val intent = Intent(context, ScanActivity::class.java)
            intent.putExtra(SCAN_TYPE, scanType)
            context.startActivity(intent)
        }
    }

    override fun ActivityScanBinding.initView() {
        ivBack.setOnClickListener {
            finish()
        }
        zxingview.setDelegate(this@ScanActivity)
        if (mScanType == 0) {
            zxingview.getScanBoxView().setTipText("请扫描设备二维码");
        } else {
            zxingview.getScanBoxView().setTipText("请扫描好友二维码");
        }
        // Recognition starts here only when all requested permissions are granted; otherwise
        // nothing is started from this callback.
        PermissionX.init(mContext).permissions(Manifest.permission.CAMERA)
            .request { allGranted, _, _ ->
                if (allGranted) {
                    mBinding.zxingview.startSpot()
                }
            }
    }

    override fun onStart() {
        super.onStart()
        mBinding.zxingview.startCamera() // 打开后置摄像头开始预览，但是并未开始识别
        mBinding.zxingview.showScanRect()
        mBinding.zxingview.startSpot() // 显示扫描框，并开始识别
    }

    override fun onStop() {
        super.onStop()
        mBinding.zxingview.stopCamera() // 关闭摄像头预览，并且隐藏扫描框
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.zxingview.onDestroy()
    }

    /**
     * 手机震动
     */
    private fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 200 ms as feedback for every decoded code, valid or not.
        vibrator.vibrate(200)
    }

    override fun initObserve() {
        addLoadingObserve(mGuardViewModel)
    }

    override fun initRequestData() {

    }

    /**
     * Called with the decoded text. Each branch either hands the result off or restarts spotting,
     * so the scanner keeps working after a bad code.
     */
    override fun onScanQRCodeSuccess(result: String?) {
        vibrate()
        // isEmpty treats both null and "" as an unusable result.
        if (TextUtils.isEmpty(result)) {
            showMessage("请扫描正确的二维码")
            mBinding.zxingview.startSpot()
            return
        }
        when (mScanType) {
            0 -> {
                // Scan type 0 expects a JSON ScanEntity; its mac is the address handed to
                // BleManager to connect.
                // A code that is not such JSON (plain text, a bare MAC) is a wrong code too.
                val scanEntity = runCatching { Gson().fromJson(result, ScanEntity::class.java) }.getOrNull()
                if (scanEntity != null) {
                    // Loading is shown in onStartConnect and hidden in both the fail and success
                    // callbacks. A later disconnect only logs.
                    BleManager.getInstance().connect(scanEntity.Mac, object : BleGattCallback() {
                        override fun onStartConnect(bleDevice: BleDevice?) {
                            // tag is the simple name of the first non-ignorable caller frame
                            val tag = Thread.currentThread().stackTrace.firstOrNull { !it.isIgnorable() }?.getSimpleClassName()
                            log(LogLevel.ERROR, tag ?: "", "扫码连接-开始连接", null)
                            showLoading()
                        }

                        override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                            val tag = Thread.currentThread().stackTrace.firstOrNull { !it.isIgnorable() }?.getSimpleClassName()
                            log(LogLevel.ERROR, tag ?: "", "扫码连接-连接失败", null)
                            hideLoading()
                            // Recognition restarts so the user can scan again after the connection
                            // attempt fails.
                            mBinding.zxingview.startSpot()
                        }

                        override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int
                        ) {
                            hideLoading()
                            ToastUtils.showToast("连接成功")
                            val tag = Thread.currentThread().stackTrace.firstOrNull { !it.isIgnorable() }?.getSimpleClassName()
                            log(LogLevel.ERROR, tag ?: "", "扫码连接-连接成功", null)
                            // Hands the connected device to the app-wide bleViewModel, then finish
                            // closes the scanner.
                            AppContext.bleViewModel.succeeded(bleDevice)
                            finish()
                        }

                        override fun onDisConnected(
                            isActiveDisConnected: Boolean,
                            device: BleDevice?,
                            gatt: BluetoothGatt?,
                            status: Int
                        ) {
                            val tag = Thread.currentThread().stackTrace.firstOrNull { !it.isIgnorable() }?.getSimpleClassName()
                            log(LogLevel.ERROR, tag ?: "", "扫码连接-连接断开", null)
                        }
                    })
                } else {
                    ToastUtils.showToast("请扫描正确的设备二维码")
                    mBinding.zxingview.startSpot()
                }
            }

            else -> {
                // The != true test also rejects a null result, because null?.contains gives null.
                if (result?.contains("&memberId=") != true) {
                    ToastUtils.showToast("请扫描正确的好友二维码")
                    mBinding.zxingview.startSpot()
                    return
                }
                // Takes everything after the marker to the end of the string. For example,
                // "x?a=1&memberId=42" yields "42".
                val memberId = result?.substring(result.indexOf("&memberId=") + "&memberId=".length) ?: ""
                // A null friendEntity opens no screen, but spotting is still resumed below.
                mGuardViewModel.searchAccount(memberId) { friendEntity ->
                    if (friendEntity != null) {
                        FriendAddActivity.start(mContext, friendEntity)
                    }
                    // Resumes recognition 1000 ms after the lookup answers, whether or not a
                    // friend was found.
                    mBinding.zxingview.postDelayed({
                        mBinding.zxingview.startSpot()
                    }, 1000)
                }
            }
        }

    }

    /**
     * Left empty, so ambient brightness changes trigger no action on this screen.
     */
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    /**
     * Left empty, so a camera-open error shows nothing to the user.
     */
    override fun onScanQRCodeOpenCameraError() {
    }
}
