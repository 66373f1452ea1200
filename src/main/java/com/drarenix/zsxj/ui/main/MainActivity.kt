/*
 * Hosts the app's four-tab main screen and acts as the main-thread sink for Bluetooth device
 * events. initView builds the tabs and pager, starts device and user loading, and begins location
 * updates once permission is granted; initObserve seeds default motion cards and links shared
 * view-model LiveData to auto-connect and upload calls. The activity registers with EventBus in
 * onCreate and unregisters in onDestroy, so its subscriber methods only receive events between
 * those two calls. Most events are only logged at error level, while current data, temperature
 * measurement, timing measurement, sleep and battery are passed to AppContext.bleViewModel.
 */
package com.drarenix.zsxj.ui.main

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.R
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.constant.CardMode
import com.drarenix.zsxj.databinding.ActivityMainBinding
import com.drarenix.zsxj.entity.database.MotionCardEntity
import com.drarenix.zsxj.ui.base.BaseActivity
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.clj.fastble.TimingMeasurementEvent
import com.clj.fastble.event.BandSportEvent
import com.clj.fastble.event.BatteryEvent
import com.clj.fastble.event.CurrentDataEvent
import com.clj.fastble.event.FindPhoneEvent
import com.clj.fastble.event.MusicControlEvent
import com.clj.fastble.event.OnceKeyMeasureEvent
import com.clj.fastble.event.RealTime.RealTimeBloodOxygenEvent
import com.clj.fastble.event.RealTime.RealTimeBloodPressureEvent
import com.clj.fastble.event.RealTime.RealTimeHeartRateEvent
import com.clj.fastble.event.RealTime.RealTimeTemperatureEvent
import com.clj.fastble.event.ShakeToTakePicturesEvent
import com.clj.fastble.event.Single.SingleBloodOxygenEvent
import com.clj.fastble.event.Single.SingleBloodPressureEvent
import com.clj.fastble.event.Single.SingleHeartRateEvent
import com.clj.fastble.event.Single.SingleImmunityEvent
import com.clj.fastble.event.Single.SingleTemperatureEvent
import com.clj.fastble.event.SleepEvent
import com.clj.fastble.event.measure.MeasureBloodOxygenEvent
import com.clj.fastble.event.measure.MeasureBloodPressureEvent
import com.clj.fastble.event.measure.MeasureHeartRateEvent
import com.clj.fastble.event.measure.MeasureImmunityEvent
import com.clj.fastble.event.measure.MeasureTemperatureEvent
import com.clj.fastble.model.DeviceInfoEvent
import com.clj.fastble.model.DeviceOtherInfoEvent
import com.permissionx.guolindev.PermissionX
import com.dalmenix.frame.ext.LogLevel
import com.dalmenix.frame.ext.getSimpleClassName
import com.dalmenix.frame.ext.isIgnorable
import com.dalmenix.frame.ext.log
import com.dalmenix.frame.ext.showMessage
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Most state lives in shared view models reached through AppContext; the activity itself keeps
 * only its own MainViewModel and the back-press timestamp.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Scoped to this activity, so fragments or other code that share this instance can drive
     * tabIndex and indexModel.
     */
    private val mainViewModel by viewModels<MainViewModel>()

    /**
     * Time of the last back press that showed the exit hint. Starting at 0 makes the first press
     * always show the hint, since now minus 0 is far above 2000.
     */
    private var lastBackMills: Long = 0L

    companion object {

        /**
         * 启动当前界面
         */
        fun start(context: Context) {
            // Plain intent with no flags or extras; callers pass any Context, including the
            // application context.
            context.startActivity(Intent(context, MainActivity::class.java))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops main-thread events from reaching an activity
        // that is being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun ActivityMainBinding.initView() {
        initTab()
        // Device list loading starts here; the mEquipmentList observer later turns each emission
        // into an auto-connect attempt.
        AppContext.bleViewModel.initData() //初始化连接模块
        AppContext.userViewModel.getUserInfo()
        // Both location permissions must be granted. On any denial the callback does nothing and
        // is not retried, so no location is ever sent to userViewModel.
        PermissionX.init(mContext)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).request { allGranted, _, _ ->
                if (allGranted) {
                    startLocation()
                }
            }
    }

    /**
     * Clears and rebuilds all tabs and installs a new pager adapter. It runs from initView and
     * again on every indexModel change, so page 0 is created again from the current
     * CacheConstant.indexMode.
     */
    private fun initTab() {
        //重置后再重新添加
        mBinding.tabSegment.reset()
        // One builder is shared by all four tabs. Each addTab sets both drawables and the text
        // before build, so the next tab does not carry over the previous tab's values.
        mBinding.tabSegment.tabBuilder().apply {
            setColor(Color.parseColor("#333333"), Color.parseColor("#F39802"))
        }.also {
            // Tabs are added in pager order: home, guard, recommend and mine must stay aligned
            // with positions 0 to 3 in createFragment.
            mBinding.tabSegment.addTab(
                it.setNormalDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_main_index))
                    .setSelectedDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_main_index_select
                        )
                    )
                    .setText("首页")
                    .build(mContext)
            )
            mBinding.tabSegment.addTab(
                it.setNormalDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_main_guard))
                    .setSelectedDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_main_guard_select
                        )
                    )
                    .setText("守护")
                    .build(mContext)
            )
            mBinding.tabSegment.addTab(
                it.setNormalDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_main_market1
                    )
                )
                    .setSelectedDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_main_market_select1
                        )
                    )
                    .setText("推荐")
                    .build(mContext)
            )
            mBinding.tabSegment.addTab(
                it.setNormalDrawable(
                    (ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_main_mine
                    ))
                )
                    .setSelectedDrawable(
                        (ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_main_mine_select
                        ))
                    )
                    .setText("我的")
                    .build(mContext)
            )
        }
        // A fresh FragmentStateAdapter bound to this activity; replacing it on rebuild drops the
        // old adapter's fragments along with it.
        mBinding.pager.adapter = object : FragmentStateAdapter(mContext) {

            override fun createFragment(position: Int): Fragment {
                // Position 3, and any higher value, falls to the else branch and gives
                // MineFragment.
                return when (position) {
                    // indexMode 0 gives the full home page. Any other value, for example 1, gives
                    // the simple one.
                    0 -> if (CacheConstant.indexMode == 0) IndexFragment() else IndexSimpleFragment()
                    1 -> Guard1Fragment()
                    2 -> MarketFragment()
                    else -> MineFragment()
                }
            }

            override fun getItemCount(): Int {
                // Must equal the four tabs added above. A larger count would hand extra positions
                // to the else branch.
                return 4
            }
        }
        // Swiping is off, so pages change only through the tab segment or tabIndex.
        mBinding.pager.isUserInputEnabled = false
        // With 4 pages and a limit of 4, every other page is at most 3 away, so once created all
        // pages stay alive while another page is shown.
        mBinding.pager.offscreenPageLimit = 4
        // Linked after the adapter is set so that tab selection and pager position stay in step.
        mBinding.tabSegment.setupWithViewPager(mBinding.pager)

        mBinding.trialTv.setOnClickListener {
            val chatInfo = ConversationInfo()
            // The chat opens for this fixed conversation id; the title is only what the chat
            // screen shows.
            chatInfo.id = "administrator"
            chatInfo.title = "我的客服"
            TUIConversationUtils.startChatActivity(chatInfo)
        }
    }

    override fun initObserve() {
        // Other code switches tabs by posting an index here. It should be 0 to 3 to match the tabs
        // built in initTab.
        mainViewModel.tabIndex.observe(this) { index ->
            mBinding.tabSegment.selectTab(index)
        }
        mainViewModel.indexModel.observe(this) {
            // The cache must be written before initTab, because createFragment reads
            // CacheConstant.indexMode when it builds page 0.
            CacheConstant.indexMode = it
            initTab()
        }
        // Seed the default cards only when the stored list is empty. Each card's type is the
        // CardMode ordinal, so reordering that enum changes what stored rows mean. sort runs 0
        // to 9 in display order.
        AppContext.appViewModel.mMotionList.observe(this) { list ->
            if (list.isEmpty()) {
                val motionCardList = mutableListOf<MotionCardEntity>()
                // Sleep's unit holds two units separated by a comma, hours then minutes, unlike
                // the single-unit cards below.
                motionCardList.add(
                    MotionCardEntity(CardMode.SLEEP.ordinal, "睡眠", sort = 0, unit = "小时,分钟")
                )
                motionCardList.add(
                    MotionCardEntity(
                        CardMode.HEART_RATE.ordinal,
                        "心率",
                        sort = 1,
                        unit = "次/分钟"
                    )
                )
                motionCardList.add(
                    MotionCardEntity(
                        CardMode.BLOOD_PRESSURE.ordinal,
                        "血压",
                        sort = 2,
                        unit = "毫米汞柱"
                    )
                )
                motionCardList.add(
                    MotionCardEntity(
                        CardMode.BLOOD_SUGAR.ordinal,
                        "血糖",
                        sort = 3,
                        unit = "mmol/L"
                    )
                )
                motionCardList.add(
                    MotionCardEntity(
                        CardMode.WEIGHT.ordinal,
                        "体重",
                        sort = 4,
                        unit = "公斤"
                    )
                )
                motionCardList.add(
                    MotionCardEntity(
                        CardMode.BLOOD_OXYGEN.ordinal,
                        "血氧",
                        sort = 5,
                        unit = "%"
                    )
                )
                motionCardList.add(
                    MotionCardEntity(
                        CardMode.PRESSURE.ordinal,
                        "压力",
                        sort = 6,
                        unit = "正常"
                    )
                )
                motionCardList.add(
                    MotionCardEntity(
                        CardMode.MET.ordinal,
                        "梅脱",
                        sort = 7,
                        unit = "MET-min"
                    )
                )
                motionCardList.add(
                    MotionCardEntity(
                        CardMode.TEMPERATURE.ordinal,
                        "体温",
                        sort = 8,
                        unit = "℃"
                    )
                )
                motionCardList.add(
                    MotionCardEntity(
                        CardMode.RESPIRATORY_RATE.ordinal,
                        "呼吸频率",
                        sort = 9,
                        unit = "次"
                    )
                )
                // The whole default set goes in as one batch through appViewModel.
                AppContext.appViewModel.insertMotion(motionCardList)
            }
        }
        //设备列表变化时自动连接
        AppContext.bleViewModel.mEquipmentList.observe(this) {
            // Runs on every emission, including the first value delivered when observation starts,
            // so a stored device list triggers a connect attempt at launch.
            AppContext.bleViewModel.autoConnect()
        }
        //上传定时测量
        AppContext.bleViewModel.mTimingMeasurementEntityNotUpload.observe(this) {
            // Each emission of not-yet-uploaded timing measurements is sent to upload as a whole.
            AppContext.bleViewModel.uploadTimingMeasurement(it)
        }
        //上传体温
        AppContext.bleViewModel.mMeasureTemperatureEntityNotUpload.observe(this) {
            // Same pattern for temperature readings that are not yet uploaded.
            AppContext.bleViewModel.uploadTemperature(it)
        }
        //上传血糖
        AppContext.bleViewModel.mBloodSugarEntityNotUpload.observe(this) {
            // Same pattern for blood sugar readings that are not yet uploaded.
            AppContext.bleViewModel.uploadBloodSugar(it)
        }
        AppContext.userViewModel.isExpired.observe(this) {
            // Comparing with true treats a null value like false, so the trial banner stays hidden
            // until the value is known to be true.
            if (it == true) {
                mBinding.trialRl.visibility = View.VISIBLE
            } else {
                mBinding.trialRl.visibility = View.GONE
            }
        }
    }

    override fun initRequestData() {
    }

    override fun onBackPressed() {
        // A second press within 2000 ms exits. For example, a press at t=10000 shows the hint; one
        // at 11500 (diff 1500) exits; one at 12500 (diff 2500) shows the hint again and restarts
        // the window.
        val now = System.currentTimeMillis()
        if (now - lastBackMills > 2000) {
            lastBackMills = System.currentTimeMillis()
            showMessage("再按一次退出程序")
        } else {
            super.onBackPressed()
        }
    }

    private fun startLocation() {
        // Fixes with latitude or longitude at or below 0 are dropped, which covers zero
        // coordinates and also all southern- and western-hemisphere positions.
        val locationListener = AMapLocationListener { location ->
            if (location.latitude > 0 && location.longitude > 0) {
                AppContext.userViewModel.updateLocation(location.latitude, location.longitude)
            }
        }
        //初始化定位
        val mLocationClient = AMapLocationClient(applicationContext)
        //设置定位回调监听
        mLocationClient.setLocationListener(locationListener)
        // This second client is the one that receives the options below and is started; it shares
        // the same listener.
        val mLocationClientCC = AMapLocationClient(applicationContext)
        //设置定位回调监听
        mLocationClientCC.setLocationListener(locationListener)
        val mOption = AMapLocationClientOption()
        mOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
        mOption.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving //设置定位模式
        // 60 * 1000 = 60000 ms, one fix per minute.
        mOption.interval = 60 * 1000 //设置定位间隔
        mOption.isNeedAddress = false //设置是否返回逆地理地址信息
        mOption.isMockEnable = true //设置是否允许模拟位置
        // 8 * 1000 = 8000 ms for each network request.
        mOption.httpTimeOut = 8 * 1000 //设置网络请求超时时间
        mOption.isSensorEnable = true //设置是否使用传感器
        mLocationClientCC.setLocationOption(mOption)
        mLocationClientCC.stopLocation()
        mLocationClientCC.startLocation()
    }

    /**
     * 以错误级别输出日志，标签取调用处的类名
     */
    private fun logError(message: String) {
        // Takes the first stack frame that isIgnorable rejects, so the tag names the caller rather
        // than logging or thread internals. If no frame qualifies, the tag is an empty string.
        val element = Thread.currentThread().stackTrace.firstOrNull { !it.isIgnorable() }
        log(LogLevel.ERROR, element?.getSimpleClassName() ?: "", message, null)
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so handlers may touch LiveData and views
     * directly. Every parameter is nullable, and the logged handlers print "null" for a null
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleHeartRateEvent(event: SingleHeartRateEvent?) {
        logError("onSingleHeartRateEvent:$event")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleBloodOxygenEvent(event: SingleBloodOxygenEvent?) {
        logError("onSingleBloodOxygenEvent:$event")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleBloodPressureEvent(event: SingleBloodPressureEvent?) {
        logError("onSingleBloodPressureEvent:$event")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleTemperatureEvent(event: SingleTemperatureEvent?) {
        logError("onSingleTemperatureEvent:$event")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSingleImmunityEvent(event: SingleImmunityEvent?) {
        logError("onSingleImmunityEvent:$event")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeHeartRateEvent(event: RealTimeHeartRateEvent?) {
        logError("onRealTimeHeartRateEvent:$event")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeBloodOxygenEvent(event: RealTimeBloodOxygenEvent?) {
        logError("onRealTimeBloodOxygenEvent:$event")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeBloodPressureEvent(event: RealTimeBloodPressureEvent?) {
        logError("onRealTimeBloodPressureEvent:$event")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRealTimeTemperatureEvent(event: RealTimeTemperatureEvent?) {
        logError("onRealTimeTemperatureEvent:$event")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOnceKeyMeasureEvent(event: OnceKeyMeasureEvent?) {
        logError("onOnceKeyMeasureEvent:$event")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCurrentDataEvent(event: CurrentDataEvent?) {
        // Forwarded unchanged, null included; bleViewModel decides how to handle it.
        AppContext.bleViewModel.handleCurrentData(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMeasureHeartRateEvent(event: MeasureHeartRateEvent?) {
        logError("onMeasureHeartRateEvent:$event")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMeasureBloodOxygenEvent(event: MeasureBloodOxygenEvent?) {
        logError("onMeasureBloodOxygenEvent:$event")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMeasureBloodPressureEvent(event: MeasureBloodPressureEvent?) {
        logError("onMeasureBloodPressureEvent:$event")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMeasureTemperatureEvent(event: MeasureTemperatureEvent?) {
        // Forwarded with no null check, like the other forwarding handlers.
        AppContext.bleViewModel.handleMeasureTemperature(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMeasureImmunityEvent(event: MeasureImmunityEvent?) {
        logError("onMeasureImmunityEvent:$event")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimingMeasurementEvent(event: TimingMeasurementEvent?) {
        // Timing results go to bleViewModel; the upload observer in initObserve sends what is
        // still not uploaded.
        AppContext.bleViewModel.handleTimingMeasurement(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicControlEvent(event: MusicControlEvent?) {
        logError("onMusicControlEvent:$event")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSleepEvent(event: SleepEvent?) {
        // Forwarded as is; null handling is left to bleViewModel.
        AppContext.bleViewModel.handleSleep(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceInfoEvent(event: DeviceInfoEvent?) {
        logError("onDeviceInfoEvent:$event")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeviceOtherInfoEvent(event: DeviceOtherInfoEvent?) {
        logError("onDeviceOtherInfoEvent:$event")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFindPhoneEvent(event: FindPhoneEvent?) {
        logError("onFindPhoneEvent:$event")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShakeToTakePicturesEvent(event: ShakeToTakePicturesEvent?) {
        logError("ShakeToTakePicturesEvent:$event")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBatteryEvent(event: BatteryEvent?) {
        // A null event reports 100 as the battery level.
        AppContext.bleViewModel.updateBattery(event?.battery ?: 100)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBandSportEvent(event: BandSportEvent?) {
        // Like the other logging handlers, it only writes the event's string form at error level.
        logError("onBandSportEvent:$event")
    }
}
