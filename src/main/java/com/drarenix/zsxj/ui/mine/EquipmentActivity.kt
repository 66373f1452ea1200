/*
 * Lists the user's bound Bluetooth devices and lets them unbind a device or connect to one. Each
 * row shows the name, a battery icon, the MAC, the bind date and the connection state. Rows come
 * from the shared bleViewModel's mEquipmentList, and every change to its bleDevice redraws all
 * rows so the connection badges follow the current device. Connecting calls BleManager directly:
 * the current connection is dropped, a loading view shows while connecting, and on success the
 * device is handed to bleViewModel.succeeded. The add and scan buttons open other screens.
 */
package com.drarenix.zsxj.ui.mine

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.ActivityEquipmentBinding
import com.drarenix.zsxj.entity.database.EquipmentEntity
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.utils.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.dalmenix.frame.utils.ToastUtils
import android.bluetooth.BluetoothGatt

class EquipmentActivity : BaseActivity<ActivityEquipmentBinding>() {

    companion object {
        fun start(context: Context) =
            context.startActivity(Intent(context, EquipmentActivity::class.java))
    }

    /**
     * Built on first access, which is initView, where it is attached to the RecyclerView.
     */
    private val mAdapter: BaseQuickAdapter<EquipmentEntity, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<EquipmentEntity, BaseViewHolder>(R.layout.item_equipment) {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: BaseViewHolder, item: EquipmentEntity) {
                holder.setText(R.id.nameTv, item.name)
                holder.setText(R.id.powerTv, "${item.power}%")

                //电量 100 80 60 40 20
                val powerDra: Drawable? = if (item.power > 80) {
                    ContextCompat.getDrawable(context, R.drawable.ic_equipment_power_100)
                } else if (item.power > 60) {
                    ContextCompat.getDrawable(context, R.drawable.ic_equipment_power_80)
                } else if (item.power > 40) {
                    ContextCompat.getDrawable(context, R.drawable.ic_equipment_power_60)
                } else if (item.power > 20) {
                    ContextCompat.getDrawable(context, R.drawable.ic_equipment_power_40)
                } else {
                    ContextCompat.getDrawable(context, R.drawable.ic_equipment_power_20)
                }
                holder.getView<TextView>(R.id.powerTv)
                    .setCompoundDrawablesWithIntrinsicBounds(powerDra, null, null, null)

                holder.setText(R.id.macTv, "设备MAC：${item.mac}")
                holder.setText(R.id.timeTv, "绑定时间：${DateUtils.longToString(item.bindTime, "yyyy-MM-dd")}")


                //蓝牙连接状态
                if (AppContext.bleViewModel.isConnected() && item.mac == AppContext.bleViewModel.bleDevice.value?.mac) {
                    holder.setGone(R.id.connectIv, true)
                    holder.setText(R.id.stateTv, "已连接")
                    val connectDra = ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_equipment_ble_connect
                    )
                    holder.getView<TextView>(R.id.stateTv)
                        .setCompoundDrawablesWithIntrinsicBounds(connectDra, null, null, null)
                } else {
                    holder.setGone(R.id.connectIv, false)
                    holder.setText(R.id.stateTv, "未连接")
                    val connectDra = ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_equipment_ble_not_connect
                    )
                    holder.getView<TextView>(R.id.stateTv)
                        .setCompoundDrawablesWithIntrinsicBounds(connectDra, null, null, null)
                }
            }
        }
    }


    override fun ActivityEquipmentBinding.initView() {
        topBar.setTitle("我的设备")
        topBar.addBack()

        equipmentRv.layoutManager = LinearLayoutManager(mContext)
        equipmentRv.adapter = mAdapter

        addLl.setOnClickListener {
            AddEquipmentActivity.start(mContext)
        }
        scanLl.setOnClickListener {
            ScanActivity.start(mContext, 0)
        }


        // The child views must be registered here or the child click listener below never fires
        // for them.
        mAdapter.addChildClickViewIds(R.id.relieveBtn, R.id.connectIv)

        //按钮点击
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            if (view.id == R.id.relieveBtn) {
                // The list is not changed here; it refreshes when the view model updates
                // mEquipmentList.
                AppContext.bleViewModel.unbinding(item)
            } else if (view.id == R.id.connectIv) {
                // Drops the current connection before starting a new one to the tapped row's MAC.
                AppContext.bleViewModel.disconnect()
                BleManager.getInstance().connect(item.mac, object : BleGattCallback() {
                    override fun onStartConnect(bleDevice: BleDevice?) {
                        showLoading()
                    }

                    // Failure only hides the loading view and toasts; the view model is not told.
                    override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                        hideLoading()
                        ToastUtils.showToast("连接失败")
                    }

                    override fun onConnectSuccess(
                        bleDevice: BleDevice,
                        gatt: BluetoothGatt?,
                        status: Int
                    ) {
                        hideLoading()
                        // Refreshes the row at the index captured when the button was tapped, so
                        // that its badge and connect button update.
                        mAdapter.notifyItemChanged(position)
                        ToastUtils.showToast("连接成功")
                        // Passing the device on changes bleDevice, whose observer then redraws
                        // every row.
                        AppContext.bleViewModel.succeeded(bleDevice)

                    }

                    override fun onDisConnected(
                        isActiveDisConnected: Boolean,
                        device: BleDevice?,
                        gatt: BluetoothGatt?,
                        status: Int
                    ) {
                        // Redraws the same captured row so it switches back to the unconnected
                        // badge.
                        mAdapter.notifyItemChanged(position)
                    }
                })
            }
        }
    }

    override fun initObserve() {
        //设备列表改变
        AppContext.bleViewModel.mEquipmentList.observe(this) {
            // Replaces the whole list with the latest value.
            mAdapter.setList(it)
        }
        AppContext.bleViewModel.bleDevice.observe(this) {
            // Any row's badge can depend on the current device, so all rows are redrawn rather
            // than one.
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * No request is made; rows arrive only through the mEquipmentList observer.
     */
    override fun initRequestData() {

    }
}
