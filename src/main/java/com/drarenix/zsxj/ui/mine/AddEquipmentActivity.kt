/*
 * Finds nearby Bluetooth LE devices, lists them and connects to the one the user picks. Once every
 * requested permission is granted, scan() fills the list through a scan callback. Tapping a row's
 * add button starts a connection through a GATT callback. The connection callbacks stop the scan,
 * switch the layout between its scanning, connecting and success view groups, and publish or clear
 * the device on AppContext.bleViewModel. onDestroy stops the animation and any scan still running.
 */
package com.drarenix.zsxj.ui.mine

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.ActivityAddEquipmentBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.permissionx.guolindev.PermissionX
import com.dalmenix.frame.ext.LogLevel
import com.dalmenix.frame.ext.isIgnorable
import com.dalmenix.frame.ext.log
import com.dalmenix.frame.ext.getSimpleClassName
import com.dalmenix.frame.utils.ToastUtils

class AddEquipmentActivity : BaseActivity<ActivityAddEquipmentBinding>() {
    companion object {
        fun start(context: Context) {
            val starter = Intent(context, AddEquipmentActivity::class.java)
            context.startActivity(starter)
        }
    }

    /**
     * Each row shows the device name and MAC from item_ble. The scan callbacks and the row click
     * listener share this one instance, so whatever the scan adds is what a tap reads back by
     * position.
     */
    private val mBleAdapter: BaseQuickAdapter<BleDevice, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<BleDevice, BaseViewHolder>(R.layout.item_ble) {
            override fun convert(holder: BaseViewHolder, item: BleDevice) {
                holder.setText(R.id.nameTv, item.name)
                holder.setText(R.id.macTv, item.mac)
            }
        }
    }

    // Logs at error level, tagged with the first non-ignorable class on the call stack
    private inline fun logError(message: String) {
        // If every stack frame is ignorable, the tag falls back to an empty string. Being inline,
        // logError adds no stack frame of its own.
        val element = Thread.currentThread().stackTrace.firstOrNull { !it.isIgnorable() }
        log(LogLevel.ERROR, element?.getSimpleClassName() ?: "", message, null)
    }

    override fun ActivityAddEquipmentBinding.initView() {
        mBinding.topBar.setTitle("添加设备")
        mBinding.topBar.addBack()

        mBinding.equipmentRv.layoutManager = LinearLayoutManager(mContext)
        mBinding.equipmentRv.adapter = mBleAdapter
        mBinding.reSearchTv.setOnClickListener { scan() }
        mBinding.scanBtn.setOnClickListener { ScanActivity.start(mContext, 0) }
        mBinding.finishBtn.setOnClickListener { finish() }

        // Scanning starts automatically only when all three permissions are granted. If any is
        // denied, nothing is scanned until reSearchTv is tapped, and that path calls scan()
        // without asking for permissions again.
        PermissionX.init(mContext)
            .permissions(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT
            )
            .request { allGranted, _, _ ->
                if (allGranted) {
                    scan()
                }
            }

       // The library delivers child clicks only for view ids registered here, so without this call
       // the listener below never fires for addBtn.
       mBleAdapter.addChildClickViewIds(R.id.addBtn)
       mBleAdapter.setOnItemChildClickListener { _, _, position ->
           val item = mBleAdapter.getItem(position)
           mBinding.connectEquipmentTv.text = "当前设备：${item.name}"
           // Each tap starts a new connection with a fresh callback, and the top label names the
           // tapped device before any result arrives.
           BleManager.getInstance().connect(item, object : BleGattCallback() {
               override fun onStartConnect(bleDevice: BleDevice?) {
                   logError("开始连接")
                   // Cancelling the scan first stops later scan results from changing the list
                   // while the connection is in progress.
                   BleManager.getInstance().cancelScan()
                   mBinding.scanningGroup.visibility = View.GONE
                   mBinding.tipsGroup.visibility = View.VISIBLE
                   mBinding.connectGroup.visibility = View.VISIBLE
                   mBinding.successGroup.visibility = View.GONE
                   mBinding.reSearchTv.visibility = View.GONE
                   mBinding.whySearchTv.visibility = View.GONE
               }

               // A failed connection shows the scanning group again and hides the connect and
               // success groups.
               override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                   ToastUtils.showToast("连接失败")
                   logError("连接失败")
                   mBinding.scanningGroup.visibility = View.VISIBLE
                   mBinding.tipsGroup.visibility = View.GONE
                   mBinding.connectGroup.visibility = View.GONE
                   mBinding.successGroup.visibility = View.GONE
               }

               override fun onConnectSuccess(bleDevice: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                   logError("连接成功")
                   // Passes the connected device to the shared view model so code outside this
                   // screen can reach it.
                   AppContext.bleViewModel.succeeded(bleDevice)
                   mBinding.scanningGroup.visibility = View.GONE
                   mBinding.tipsGroup.visibility = View.VISIBLE
                   mBinding.connectGroup.visibility = View.GONE
                   mBinding.successGroup.visibility = View.VISIBLE
               }

               override fun onDisConnected(isActiveDisConnected: Boolean, device: BleDevice?, gatt: BluetoothGatt?, status: Int) {
                   logError("断开链接")
                   // Clears the shared device on any disconnect, because isActiveDisConnected is
                   // not checked, and then returns the layout to the scanning state.
                   AppContext.bleViewModel.bleDevice.value = null
                   mBinding.scanningGroup.visibility = View.VISIBLE
                   mBinding.tipsGroup.visibility = View.GONE
                   mBinding.connectGroup.visibility = View.GONE
                   mBinding.successGroup.visibility = View.GONE
               }
           })
       }
    }

    override fun onDestroy() {
        // Any exception from cleanup is swallowed so that super.onDestroy() still runs.
        try {
            mBinding.lottieSearch.cancelAnimation()
            BleManager.getInstance().cancelScan()
        }catch (e : Exception) {

        }
        super.onDestroy()
    }

    private fun scan() {
        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                try {
                    // Clears the previous results at the start of every scan, whatever the success
                    // flag says.
                    mBleAdapter.setList(null)
                    mBinding.lottieSearch.playAnimation()
                    mBinding.reSearchTv.visibility = View.GONE
                    mBinding.whySearchTv.visibility = View.GONE
                    mBinding.scanningTv.text = "正在扫描中…"
                    mBinding.scanningTipsTv.text = "正在搜索可用设备…"
                }catch (e : Exception) {

                }
            }

            override fun onScanning(bleDevice: BleDevice?) {
                try {
                    if (bleDevice != null) {
                        // A device is added only if it has a non-empty name and its MAC is not
                        // already listed. For example, if device "A" with MAC X is reported three
                        // times, it appears once, and a device with no name never appears. The
                        // empty-list branch gives the same result, since none{} is true on an
                        // empty list.
                        if (mBleAdapter.data.isEmpty()) {
                            if (!TextUtils.isEmpty(bleDevice.name)) {
                                mBleAdapter.addData(bleDevice)
                            }
                        } else {
                            if (mBleAdapter.data.none { it.mac == bleDevice.mac }) {
                                if (!TextUtils.isEmpty(bleDevice.name)) {
                                    mBleAdapter.addData(bleDevice)
                                }
                            }
                        }
                    }
                }catch (e : Exception) {

                }
            }

            override fun onScanFinished(scanResultList: List<BleDevice>?) {
                try {
                    mBinding.lottieSearch.pauseAnimation()
                    mBinding.reSearchTv.visibility = View.VISIBLE
                    // whySearchTv appears only when the scan found no named device. Otherwise the
                    // text only suggests searching again.
                    if (mBleAdapter.data.isEmpty()) {
                        mBinding.scanningTv.text = "没有发现设备"
                        mBinding.scanningTipsTv.text = "尝试手动添加设备"
                        mBinding.whySearchTv.visibility = View.VISIBLE
                    } else {
                        mBinding.scanningTv.text = "扫描结束"
                        mBinding.scanningTipsTv.text = "未发现想要设备，可尝试重新搜索"
                    }
                }catch (e : Exception) {
                }
            }
        })
    }

    /**
     * Left empty: this screen requests no data and observes nothing, and its state changes only
     * through the BLE callbacks above.
     */
    override fun initRequestData() {

    }

    override fun initObserve() {


    }
}
