package com.drarenix.zsxj.mainjobs

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.JPushInterface
import com.clj.fastble.Band
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.AppHost
import com.drarenix.zsxj.R
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.ui.SplashActivity
import com.drarenix.zsxj.ui.index.HealthDataActivity
import com.drarenix.zsxj.ui.index.HeartRateActivity
import com.drarenix.zsxj.ui.index.InputWeightActivity
import com.drarenix.zsxj.ui.mine.EquipmentActivity
import com.drarenix.zsxj.ui.mine.ChangeMovingActivity
import com.drarenix.zsxj.ui.mine.SettingPrivateActivity
import com.drarenix.zsxj.ui.index.StepsActivity
import com.drarenix.zsxj.ui.index.WeightActivity
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.drarenix.zsxj.ui.mine.WebActivity
import com.drarenix.zsxj.mainjobs.Run.field
import com.drarenix.zsxj.mainjobs.Run.io
import com.drarenix.zsxj.mainjobs.Run.member
import com.drarenix.zsxj.mainjobs.Run.texts
import com.youth.banner.Banner
import com.permissionx.guolindev.request.PermissionBuilder
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf

/** The main shell, home, health cards, the band, uploads and push. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    @Before
    fun setUp() {
        AppHost.server
        Run.freshBand()
    }

    /** Ends the test's screens and the app-wide view models' work (uploads, syncs), which would otherwise run on into the next test's run. */
    @After
    fun tearDown() = AppHost.down()

    /** Four tabs, the ten default cards in Room, the trial banner from the server's verdict, back twice to exit. */
    @Test
    fun mainShellStartsWithTabsCardsAndTrialCheck() {
        val phone = Run.account()
        AppHost.server.setTrialEnd(phone, System.currentTimeMillis() - 1000)
        val main = Run.main(phone)
        val tabs = main.findViewById<QMUITabSegment2>(R.id.tabSegment)
        assertEquals(listOf("首页", "守护", "推荐", "我的"), (0 until tabs.tabCount).map { tabs.getTab(it).text.toString() })
        assertEquals(10, AppContext.appViewModel.mMotionList.value!!.size)
        assertTrue(AppHost.waitFor { main.findViewById<View>(R.id.trialRl).visibility == View.VISIBLE })
        assertEquals(phone, AppContext.userViewModel.userInfoEntity.value!!.phoneNumber)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /** An account whose trial runs on sees no banner. */
    @Test
    fun trialBannerStaysHiddenWhileTrialRuns() {
        val main = Run.main()
        assertTrue(AppHost.waitFor { AppContext.userViewModel.isExpired.value == false })
        assertEquals(View.GONE, main.findViewById<View>(R.id.trialRl).visibility)
    }

    /** After the start's privacy consent and the location grant, the device's position goes to the server and is kept for the nearby search. */
    @Test
    fun locationIsReportedOnceGranted() {
        // A new process opens no permission flow; PermissionX keeps the earlier tests' unanswered one in a static.
        PermissionBuilder::class.java.getDeclaredField("inRequestFlow").apply { isAccessible = true }.setBoolean(null, false)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        CacheConstant.isFirst = false
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val phone = Run.account()
        Run.main(phone)
        shadowOf(app.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 30.5; longitude = 114.3 })
        assertTrue(AppHost.waitFor { field(member(phone), "lat") == 30.5 })
        assertEquals(114.3, AppContext.userViewModel.longitude.value)
    }

    /** Banner from the server, cards with quick-add when empty, card tap opens its detail. */
    @Test
    fun homeShowsBannerAndCards() {
        val main = Run.main()
        val index = Run.index(main).requireView()
        val banner = index.findViewById<Banner<*, *>>(R.id.banner)
        assertTrue(AppHost.waitFor { (banner.adapter?.realCount ?: 0) > 0 })
        val rv = index.findViewById<RecyclerView>(R.id.motionCardRv)
        assertTrue(AppHost.waitFor { (rv.adapter?.itemCount ?: 0) == 10 })
        val weight = Run.row(rv, 4)
        assertEquals("体重", weight.findViewById<TextView>(R.id.titleTv).text)
        assertEquals(View.VISIBLE, weight.findViewById<View>(R.id.addNoteBtn).visibility)
        weight.findViewById<View>(R.id.addNoteBtn).performClick()
        assertEquals(InputWeightActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        Run.row(rv, 1).performClick()
        assertEquals(HeartRateActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** Band records (steps, hourly measurements, battery) reach Room and the home screen. */
    @Test
    fun bandDataReachesRoomAndHome() {
        val main = Run.main()
        Run.bind()
        Band.current.heartRate = 65
        Run.sync(main)
        val repo = AppContext.bleViewModel.localRepository
        val now = System.currentTimeMillis()
        assertTrue(AppHost.waitFor(stepMs = 50) { io { repo.getTimingMeasurementList(now - 2 * 86_400_000L, now) }.size >= 20 })
        assertEquals(65, io { repo.getTimingMeasurementEntity() }!!.heartRate)
        assertTrue(AppHost.waitFor(stepMs = 50) { io { repo.getEquipmentByMac(Band.current.mac) }?.power == 86 })
        val step = AppContext.bleViewModel.currentDataEvent.value!!.step
        val index = Run.index(main).requireView()
        assertEquals(step.toString(), index.findViewById<TextView>(R.id.stepTv).text)
        val rv = index.findViewById<RecyclerView>(R.id.motionCardRv)
        assertTrue(AppHost.waitFor(stepMs = 50) { Run.rowOrNull(rv, 1)?.findViewById<TextView>(R.id.noteTv)?.text == "65" }) // heart-rate card
    }

    /** The health-data screen shows the band's derived values: pressure HR/130*100, respiratory rate HR/4. */
    @Test
    fun healthDataScreenShowsDerivedValues() {
        val main = Run.main()
        Run.bind()
        Band.current.heartRate = 80
        Run.sync(main)
        assertTrue(AppHost.waitFor(stepMs = 50) { AppContext.bleViewModel.mTimingMeasurementEntityNotUpload.value?.isEmpty() == true && AppContext.bleViewModel.mMeasureTemperatureEntityNotUpload.value?.isEmpty() == true })
        val screen = Robolectric.buildActivity(HealthDataActivity::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.healthDataRv)
        assertTrue(AppHost.waitFor(stepMs = 50) { Run.layout(screen); AppHost.texts(rv).containsAll(listOf("80", "61", "20", "118/76", "36.5")) })
    }

    /** A weight entry goes to Room and the server, with one success toast; the chart's axis reaches it. */
    @Test
    fun weightEntrySavesOnceAndUploads() {
        val phone = Run.account()
        Run.main(phone)
        val entry = Robolectric.buildActivity(InputWeightActivity::class.java).setup().get()
        entry.findViewById<TextView>(R.id.valueTv).text = "62.5"
        ShadowToast.reset()
        entry.findViewById<View>(R.id.confirmBtn).performClick()
        assertTrue(AppHost.waitFor { entry.isFinishing && (field(member(phone), "recs") as List<*>).isNotEmpty() })
        AppHost.waitFor(300) { false } // a second callback would come right after the upload
        assertEquals(1, ShadowToast.shownToastCount())
        assertEquals("体重添加成功", ShadowToast.getTextOfLatestToast())
        assertEquals(62.5f, io { AppContext.bleViewModel.localRepository.getWeightEntity() }!!.weight)
        val recs = field(member(phone), "recs") as List<*>
        assertEquals(62.5, (field(recs.last()!!, "v") as Map<*, *>)["weight"])
        val chart = Robolectric.buildActivity(WeightActivity::class.java).setup().get() // BMI from the profile's 175 cm
        assertTrue(AppHost.waitFor(stepMs = 50) { listOf(R.id.value1Tv, R.id.value2Tv).map { chart.findViewById<TextView>(it).text.toString() } == listOf("20.4", "62.5") })
        assertTrue(chart.findViewById<AAChartView>(R.id.chartView).chartOptions!!.yAxisMax.toDouble() >= 62.5)
    }

    /** Scan lists each named device once, connect binds it (Room, server), the device list shows it, unbind drops all three. */
    @Test
    fun bindListAndUnbindBand() {
        val phone = Run.account()
        Run.main(phone)
        Band.current.nearby.add(com.clj.fastble.data.BleDevice("Other Watch", "AA:BB:CC:00:00:09"))
        Band.current.nearby.add(com.clj.fastble.data.BleDevice(null, "AA:BB:CC:00:00:0A"))
        val add = Run.bind()
        assertEquals(2, add.findViewById<RecyclerView>(R.id.equipmentRv).adapter!!.itemCount)
        assertEquals(View.VISIBLE, add.findViewById<View>(R.id.successIv).visibility)
        assertTrue(AppHost.waitFor { (field(member(phone), "equipment") as Map<*, *>).containsKey(Band.current.mac) })
        val list = Robolectric.buildActivity(EquipmentActivity::class.java).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.equipmentRv)
        assertTrue(AppHost.waitFor(stepMs = 50) { (rv.adapter?.itemCount ?: 0) == 1 })
        AppHost.waitFor(stepMs = 100) { io { AppContext.bleViewModel.localRepository.getEquipmentByMac(Band.current.mac) }?.power == 86 }
        assertTrue(AppHost.texts(Run.row(rv, 0)).containsAll(listOf("Sim Band", "已连接", "设备MAC：${Band.current.mac}")))
        Run.row(rv, 0).findViewById<View>(R.id.relieveBtn).performClick()
        assertTrue(AppHost.waitFor(stepMs = 50) { rv.adapter!!.itemCount == 0 })
        assertFalse(Band.current.isConnected)
        assertTrue(AppHost.waitFor { !(field(member(phone), "equipment") as Map<*, *>).containsKey(Band.current.mac) })
    }

    /** Synced measurements and temperatures are uploaded once each and marked so; nothing stays in the not-uploaded lists. */
    @Test
    fun bandRecordsAreUploaded() {
        val phone = Run.account()
        val main = Run.main(phone)
        Run.bind()
        Run.sync(main)
        val recs = { (field(member(phone), "recs") as List<*>).map { field(it!!, "v") as Map<*, *> } }
        assertTrue(AppHost.waitFor(stepMs = 50) { recs().any { "heartRate" in it } && recs().any { "temperature" in it && "heartRate" !in it } })
        assertTrue(AppHost.waitFor(stepMs = 50) {
            AppContext.bleViewModel.mTimingMeasurementEntityNotUpload.value?.isEmpty() == true &&
                AppContext.bleViewModel.mMeasureTemperatureEntityNotUpload.value?.isEmpty() == true
        })
        AppHost.waitFor(300) { false } // an upload of the same rows still in flight would land now
        val hours = (field(member(phone), "recs") as List<*>).filter { "heartRate" in field(it!!, "v") as Map<*, *> }.map { field(it!!, "time") }
        assertEquals(hours.distinct(), hours)
    }

    /** Signing in reports this device's push registration id to the server. */
    @Test
    fun loginSendsPushHeartbeat() {
        val phone = Run.account()
        Run.main(phone)
        val id = JPushInterface.getRegistrationID(AppContext.context)
        assertTrue(AppHost.waitFor { field(member(phone), "registrationId") == id })
        assertEquals("android", field(member(phone), "platform"))
        val privacy = Robolectric.buildActivity(SettingPrivateActivity::class.java).setup().get()
        privacy.findViewById<View>(R.id.pushCb).performClick()
        assertTrue(JPushInterface.isPushStopped(privacy))
    }

    /** A day's hourly steps from Room (each hour its own steps, the band's 600 at most), and a new goal sent to the server. */
    @Test
    fun stepsDayChartAndGoal() {
        val phone = Run.account()
        val main = Run.main(phone)
        Run.bind()
        Run.sync(main)
        // the band's hours are saved, then uploaded: wait until the server holds them and none is left to upload
        assertTrue(AppHost.waitFor(stepMs = 50) { (field(member(phone), "recs") as List<*>).any { (field(it!!, "v") as Map<*, *>).containsKey("step") } && AppContext.bleViewModel.mTimingMeasurementEntityNotUpload.value?.isEmpty() == true })
        val steps = Robolectric.buildActivity(StepsActivity::class.java).setup().get()
        if (java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY) < 12) steps.findViewById<View>(R.id.datePreIv).performClick() // a day with full hours
        AppHost.waitFor(stepMs = 50) { steps.findViewById<TextView>(R.id.maxStepTv).text == "600" }
        assertEquals("600", steps.findViewById<TextView>(R.id.maxStepTv).text.toString())
        steps.findViewById<View>(R.id.movingBtn).performClick()
        val ask = shadowOf(steps).nextStartedActivityForResult
        val goal = Robolectric.buildActivity(ChangeMovingActivity::class.java, ask.intent).setup().get()
        goal.findViewById<EditText>(R.id.movingEt).setText("8000")
        goal.findViewById<View>(R.id.sureBtn).performClick()
        shadowOf(steps).receiveResult(ask.intent, shadowOf(goal).resultCode, shadowOf(goal).resultIntent)
        assertTrue(AppHost.waitFor { steps.findViewById<TextView>(R.id.stepsRate1Tv).text == "/8000" })
        assertEquals(8000, field(member(phone), "targetStep"))
    }
}
