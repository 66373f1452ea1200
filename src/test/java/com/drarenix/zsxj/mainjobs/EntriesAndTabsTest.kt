/*
 * Robolectric tests for entry screens, home cards, the main tabs, the sports ranking and adding a
 * band by QR code, each run against a signed-in account. Tests sign in with Run.main and sometimes
 * bind the band first. They then act through real views, such as a typed value, a tab selection, a
 * drag or a decoded QR image. Each result is checked in up to three places: the screen, Room
 * through LocalRepository, and the server's member record, which is read by reflection. Polling
 * with AppHost.waitFor covers the asynchronous upload and load paths, and Run.rowOrNull lays out a
 * RecyclerView before each look so its rows exist.
 */
package com.drarenix.zsxj.mainjobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.Band
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.AppHost
import com.drarenix.zsxj.R
import com.drarenix.zsxj.mainjobs.Run.field
import com.drarenix.zsxj.mainjobs.Run.io
import com.drarenix.zsxj.mainjobs.Run.member
import com.drarenix.zsxj.ui.index.InputBloodSugarActivity
import com.drarenix.zsxj.ui.index.EditCardActivity
import com.drarenix.zsxj.ui.index.HeartRateActivity
import com.drarenix.zsxj.ui.index.SharePreviewActivity
import com.drarenix.zsxj.ui.index.HealthReportActivity
import com.drarenix.zsxj.ui.index.ReportWebActivity
import com.drarenix.zsxj.ui.index.SportsRankingActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drarenix.zsxj.ui.index.InputTemperatureActivity
import com.drarenix.zsxj.ui.main.MarketFragment
import com.drarenix.zsxj.ui.main.IndexFragment
import com.drarenix.zsxj.ui.main.IndexSimpleFragment
import com.drarenix.zsxj.constant.CacheConstant
import androidx.fragment.app.Fragment
import android.view.ViewGroup
import com.drarenix.zsxj.ui.main.MineFragment
import com.drarenix.zsxj.ui.mine.WebActivity
import com.drarenix.zsxj.ui.mine.ScanActivity
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import cn.bingoogolapple.qrcode.zxing.ZXingView
import android.content.Intent
import com.qmuiteam.qmui.widget.tab.QMUITabSegment2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Entries, cards, tabs and rankings: home mode, recommend, edit cards, heart rate, temperature and blood sugar entries, sports ranking, a band by QR code and the mine tab's band actions. */
@RunWith(RobolectricTestRunner::class)
class EntriesAndTabsTest {
    /**
     * Each test gets the server and a band with a new mac, so one test's binding does not clash
     * with the next.
     */
    @Before
    fun setUp() {
        AppHost.server
        Run.freshBand()
    }

    /**
     * Shuts the host down after every test.
     */
    @After
    fun tearDown() = AppHost.down()

    /**
     * Writes straight into the entry's TextViews rather than through its pickers. It then confirms
     * and waits until the activity finishes, which marks the save as done.
     */
    private fun enter(cls: Class<out android.app.Activity>, value: String) {
        val entry = Robolectric.buildActivity(cls).setup().get()
        entry.findViewById<TextView>(R.id.valueTv).text = value
        // A fixed 00:00 makes two entries on one day share a timestamp.
        entry.findViewById<TextView>(R.id.timeTv).text = "00:00" // both entries at one minute of today
        entry.findViewById<View>(R.id.confirmBtn).performClick()
        assertTrue(AppHost.waitFor { entry.isFinishing })
    }

    /**
     * Reads the member's "recs" list on the server and keeps each record's temperature, skipping
     * records without one.
     */
    private fun temps(phone: String) = (field(member(phone), "recs") as List<*>).mapNotNull { (field(it!!, "v") as Map<*, *>)["temperature"] }

    /** A temperature entered twice for the same minute keeps one row with the new value, sent again to the server; the card shows it. */
    @Test
    fun temperatureEntryOverwritesAndUploads() {
        val phone = Run.account()
        val main = Run.main(phone)
        // The first upload reaches the server as one record with 37.1.
        enter(InputTemperatureActivity::class.java, "37.1")
        assertTrue(AppHost.waitFor { temps(phone) == listOf(37.1) })
        enter(InputTemperatureActivity::class.java, "37.8")
        // The server gains a second record (37.1, then 37.8), while Room keeps one row for that
        // minute.
        assertTrue(AppHost.waitFor { temps(phone) == listOf(37.1, 37.8) })
        val now = System.currentTimeMillis()
        // 00:00 today always lies in the last 24 hours, so the window holds exactly the one row,
        // now 37.8.
        assertEquals(listOf(37.8f), io { AppContext.bleViewModel.localRepository.getMeasureTemperatureList(now - 86_400_000, now) }.map { it.temperature })
        val rv = Run.index(main).requireView().findViewById<RecyclerView>(R.id.motionCardRv)
        // Card position 8 is the temperature card, and its note shows the latest reading.
        assertTrue(AppHost.waitFor(stepMs = 50) { Run.rowOrNull(rv, 8)?.findViewById<TextView>(R.id.noteTv)?.text == "37.8" })
    }

    /** A blood-sugar entry reaches Room and its card; with no endpoint for it, it stays not uploaded. */
    @Test
    fun bloodSugarEntryShowsOnCard() {
        val main = Run.main()
        enter(InputBloodSugarActivity::class.java, "5.6")
        val rv = Run.index(main).requireView().findViewById<RecyclerView>(R.id.motionCardRv)
        // Card position 3 carries the blood-sugar note.
        assertTrue(AppHost.waitFor(stepMs = 50) { Run.rowOrNull(rv, 3)?.findViewById<TextView>(R.id.noteTv)?.text == "5.6" })
        // The entry stays in the not-uploaded list, so nothing cleared its upload flag.
        assertTrue(AppHost.waitFor(stepMs = 50) { AppContext.bleViewModel.mBloodSugarEntityNotUpload.value?.map { it.bloodSugar } == listOf(5.6f) })
    }

    /** The recommend tab lists the server's adverts; a tap opens the advert's link. */
    @Test
    fun recommendTabOpensAdvert() {
        val main = Run.main()
        // Tab index 2 is the recommend tab. The fragment is created lazily, so it is looked up
        // after selection.
        main.findViewById<QMUITabSegment2>(R.id.tabSegment).selectTab(2)
        var market: MarketFragment? = null
        assertTrue(AppHost.waitFor(stepMs = 50) { market = main.supportFragmentManager.fragments.filterIsInstance<MarketFragment>().firstOrNull(); market?.view != null })
        val rv = market!!.requireView().findViewById<RecyclerView>(R.id.marketRv)
        // The server lists two adverts.
        assertTrue(AppHost.waitFor(stepMs = 50) { (rv.adapter?.itemCount ?: 0) == 2 })
        Run.row(rv, 0).performClick()
        // The expected link is read from the server's own advert response rather than written into
        // the test.
        val link = Run.http("GET", "advert").getAsJsonArray("data")[0].asJsonObject.get("link").asString
        val next = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, next.component!!.className)
        // The link travels to WebActivity in the "key_url" extra.
        assertEquals(link, next.getStringExtra("key_url"))
    }

    /** From the mine tab, one-key measurement brings the band's reading into Room; find band makes it vibrate. */
    @Test
    fun mineTabMeasuresAndFindsBand() {
        val main = Run.main()
        // Both mine-tab actions need a connected band.
        Run.bind()
        main.findViewById<QMUITabSegment2>(R.id.tabSegment).selectTab(3)
        var mine: MineFragment? = null
        assertTrue(AppHost.waitFor(stepMs = 50) { mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull(); mine?.view != null })
        // The band's temperature is set before the tap, so the measurement brings back 37.4.
        Band.current.temperature = 37.4f
        mine!!.requireView().findViewById<View>(R.id.MyGuardLl).performClick()
        // The one-key measurement goes through the band, hence the longer polling step.
        assertTrue(AppHost.waitFor(stepMs = 1000) { io { AppContext.bleViewModel.localRepository.getMeasureTemperatureEntity() }?.temperature == 37.4f })
        mine!!.requireView().findViewById<View>(R.id.guardMineLl).performClick()
        // Find band increments the band's findCount once per request.
        assertTrue(AppHost.waitFor(stepMs = 50) { Band.current.findCount == 1 })
    }

    /** Hiding a card and dragging one over another are saved to Room; home shows the shown cards in the new order. */
    @Test
    fun editCardsHideAndReorder() {
        val main = Run.main()
        val edit = Robolectric.buildActivity(EditCardActivity::class.java).setup().get()
        val rv = edit.findViewById<RecyclerView>(R.id.cardRv)
        // All 10 cards are listed, including ones hidden on home.
        assertTrue(AppHost.waitFor(stepMs = 50) { rv.adapter?.itemCount == 10 })
        // Tapping a row toggles its shown flag. The first card becomes hidden.
        Run.row(rv, 0).performClick()
        assertTrue(AppHost.waitFor(stepMs = 50) { AppContext.appViewModel.mMotionList.value?.first()?.isShow == false })
        val drag = (rv.adapter as BaseQuickAdapter<*, *>).draggableModule
        val (a, b) = Run.row(rv, 1).let { rv.getChildViewHolder(it) } to Run.row(rv, 2).let { rv.getChildViewHolder(it) }
        drag.onItemDragStart(a)
        // Moving row 1 onto row 2 swaps them. The first three names then read 睡眠, 血压, 心率.
        drag.onItemDragMoving(a, b)
        drag.onItemDragEnd(a)
        assertTrue(AppHost.waitFor(stepMs = 50) { AppContext.appViewModel.mMotionList.value?.take(3)?.map { it.name } == listOf("睡眠", "血压", "心率") })
        val home = Run.index(main).requireView().findViewById<RecyclerView>(R.id.motionCardRv)
        // Home drops the hidden card (10 → 9), so 血压 moves to the top.
        assertTrue(AppHost.waitFor(stepMs = 50) { home.adapter?.itemCount == 9 && Run.rowOrNull(home, 0)?.findViewById<TextView>(R.id.titleTv)?.text == "血压" })
    }

    /** The heart-rate screen's day statistics come from the band's hourly records in Room; its articles open their links. */
    @Test
    fun heartRateDayStatsAndArticles() {
        val main = Run.main()
        Run.bind()
        // Every hourly record synced from the band now carries a heart rate of 70.
        Band.current.heartRate = 70
        Run.sync(main)
        // An empty not-uploaded list means the synced records reached Room and were uploaded.
        assertTrue(AppHost.waitFor(stepMs = 50) { AppContext.bleViewModel.mTimingMeasurementEntityNotUpload.value?.isEmpty() == true })
        val hr = Robolectric.buildActivity(HeartRateActivity::class.java).setup().get()
        // The statistics are read for the previous day.
        hr.findViewById<View>(R.id.datePreIv).performClick()
        val values = listOf(R.id.value1Tv, R.id.value2Tv, R.id.value3Tv)
        // Every record has 70, so all three day values are 70.
        assertTrue(AppHost.waitFor(stepMs = 50) { values.map { hr.findViewById<TextView>(it).text.toString() } == listOf("70", "70", "70") })
        val articles = hr.findViewById<RecyclerView>(R.id.articleRv)
        assertTrue(AppHost.waitFor(stepMs = 50) { articles.adapter?.itemCount == 2 })
        Run.row(articles, 0).performClick()
        // Articles come from GET article/2, and the first row opens that response's first link.
        val link = Run.http("GET", "article/2").getAsJsonArray("data")[0].asJsonObject.get("link").asString
        assertEquals(link, shadowOf(hr).nextStartedActivity.getStringExtra("key_url"))
    }

    /** A band's QR code ({"Mac","Name"}) scanned on the device scanner connects and binds it (Room, server); a foreign code is refused. */
    @Test
    fun bandAddedByQrCode() {
        val phone = Run.account()
        Run.main(phone)
        // scanType 0 opens the scanner for adding a band.
        val scan = Robolectric.buildActivity(ScanActivity::class.java, Intent().putExtra("scanType", 0)).setup().get()
        // Decodes a generated image, so the screen's own decode callback handles it. Text that is
        // not a band code ends in the refusal toast.
        scan.findViewById<ZXingView>(R.id.zxingview).decodeQRCode(QRCodeEncoder.syncEncodeQRCode("hello band", 400))
        assertTrue(AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "请扫描正确的设备二维码" })
        // The code carries the current band's mac, so the scan can connect to it.
        val code = QRCodeEncoder.syncEncodeQRCode("""{"Mac":"${Band.current.mac}","Name":"Sim Band"}""", 400)
        scan.findViewById<ZXingView>(R.id.zxingview).decodeQRCode(code)
        // The scanner closes once the band is connected.
        assertTrue(AppHost.waitFor(stepMs = 100) { scan.isFinishing && AppContext.bleViewModel.isConnected() })
        assertTrue(AppHost.waitFor { io { AppContext.bleViewModel.localRepository.getEquipmentByMac(Band.current.mac) } != null })
        // The server's member record keys bound equipment by mac.
        assertTrue(AppHost.waitFor { (field(member(phone), "equipment") as Map<*, *>).containsKey(Band.current.mac) })
    }

    /** The more-popup's 切换模式 switches home to simple mode (kept in CacheConstant.indexMode, tabs rebuilt) and back. */
    @Test
    fun switchHomeMode() {
        val main = Run.main()
        // Opens the top-bar more-popup inside the fragment's view and taps the item. The fragment
        // owns mPopupMore.
        fun choose(fragment: Fragment, item: Int) = Run.choose(fragment, fragment.requireView(), item)
        // Item 3 is 切换模式.
        choose(Run.index(main), 3)
        var simple: IndexSimpleFragment? = null
        // Each poll lays the screen out, because the pager only builds the new page during a
        // layout pass.
        assertTrue(AppHost.waitFor(stepMs = 50) { Run.layout(main); simple = main.supportFragmentManager.fragments.filterIsInstance<IndexSimpleFragment>().firstOrNull(); simple?.view != null })
        // Mode 1 is kept as simple mode.
        assertEquals(1, CacheConstant.indexMode)
        choose(simple!!, 3)
        // Switching back stores 0 and rebuilds IndexFragment.
        assertTrue(AppHost.waitFor(stepMs = 50) { Run.layout(main); CacheConstant.indexMode == 0 && main.supportFragmentManager.fragments.any { it is IndexFragment && it.view != null } })
    }

    /** The sports ranking shows my own place from GET fit/bandSport/rank and the ranked list. */
    @Test
    fun sportsRankingShowsMyPlace() {
        val phone = Run.account()
        Run.main(phone)
        val rank = Robolectric.buildActivity(SportsRankingActivity::class.java).setup().get()
        // The name shown is the account's nickName, "b" followed by the phone.
        assertTrue(AppHost.waitFor(stepMs = 50) { rank.findViewById<TextView>(R.id.nameTv).text == "b$phone" })
        // A new account's own ranking position is expected to be "1".
        assertEquals("1", rank.findViewById<TextView>(R.id.rankTv).text)
        val rv = rank.findViewById<RecyclerView>(R.id.rankingRv)
        assertEquals(1, rv.adapter!!.itemCount)
        assertEquals("b$phone", Run.row(rv, 0).findViewById<TextView>(R.id.nameTv).text)
    }
}
