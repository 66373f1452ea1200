/*
 * Robolectric tests that drive the sleep, blood-pressure, MET and share-preview screens of a
 * signed-in app and check what they show. Each test signs in through Run.main, writes readings
 * into Room (blood pressure) or posts band sleep events over EventBus (sleep), then sets the
 * screen's DateViewModel day and polls with AppHost.waitFor until the text or chart data match.
 * Period buttons and the previous/next arrows are clicked in sequence, so each expected value
 * depends on the period and date left by the click before it. setUp and tearDown bracket every
 * test with the server and a band that has its own mac.
 */
package com.drarenix.zsxj.mainjobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.clj.fastble.event.SleepEvent
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.AppHost
import com.drarenix.zsxj.R
import com.drarenix.zsxj.entity.database.TimingMeasurementEntity
import com.drarenix.zsxj.mainjobs.Run.io
import com.drarenix.zsxj.ui.index.BloodPressureActivity
import com.drarenix.zsxj.ui.index.DateViewModel
import com.drarenix.zsxj.ui.index.MetActivity
import com.drarenix.zsxj.ui.index.SharePreviewActivity
import com.drarenix.zsxj.ui.index.SleepActivity
import com.drarenix.zsxj.widget.SleepDayChart
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement
import com.qmuiteam.qmui.widget.popup.QMUIBasePopup
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The sleep screen, the period rule the measurement screens share, the share preview. */
@RunWith(RobolectricTestRunner::class)
class DetailScreensTest {
    @Before
    fun setUp() {
        // AppHost.server is read before any test code runs, and Run.freshBand gives each test a
        // band with its own random mac.
        AppHost.server
        Run.freshBand()
    }

    /**
     * Shuts the host down after every test so the next test starts over.
     */
    @After
    fun tearDown() = AppHost.down()

    /**
     * Parses in the JVM's default time zone. A malformed string throws ParseException, and a null
     * result fails at once.
     */
    private fun at(s: String) = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(s)!!

    /** The screen's DateViewModel, where CalendarDialog's choice lands. */
    private fun dates(a: Activity) = ViewModelProvider(a as ComponentActivity)[DateViewModel::class.java]

    /**
     * Reads the view's current text. A missing id fails with a null-pointer error.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    /**
     * Each chart series becomes its list of data points. The result is null when the chart has no
     * options yet, so callers can poll on it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun series(a: Activity, id: Int) = a.findViewById<AAChartView>(id).chartOptions?.series?.map { (it as AASeriesElement).data.toList() }

    /** Chooses [item] of the screen's 更多 popup. */
    private fun more(a: Activity, item: Int) {
        // Tapping the top-bar button opens the popup and fills the activity's mPopupMore field.
        a.findViewById<View>(R.id.topbarRight).performClick()
        // getDeclaredField only sees fields the activity's own class declares, so the field must
        // not come from a superclass.
        val popup = a.javaClass.getDeclaredField("mPopupMore").apply { isAccessible = true }.get(a) as QMUIBasePopup<*>
        // Depth-first search of the popup's view tree for the first ListView.
        fun list(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        val lv = list(popup.decorView)!!
        // The row view is built straight from the adapter, so the click does not depend on the
        // popup having been laid out.
        lv.performItemClick(lv.adapter.getView(item, null, lv), item, item.toLong())
    }

    /** A blood-pressure screen over readings on both sides of each period's bounds, dated [day] as CalendarDialog would. */
    private fun bloodPressure(day: String): BloodPressureActivity {
        // Readings are written before the screen exists, so its first load already has them.
        val repo = AppContext.bleViewModel.localRepository
        // The readings fall on both sides of the Monday–Sunday week of 06-11, of June and of the
        // year boundary. The 2024-12-31 23:00 reading must stay out of 2025.
        listOf("2025-06-11 08:00" to (120 to 80), "2025-06-10 08:00" to (150 to 95), "2025-06-02 08:00" to (110 to 70),
            "2025-01-15 08:00" to (100 to 60), "2024-12-31 23:00" to (170 to 100)).forEach { (t, p) ->
            io { repo.insertTimingMeasurementEntity(TimingMeasurementEntity("M", at(t).time, 0, 0, 70, 98, p.first, p.second, 20, 80, 36.5f)) }
        }
        // The day is set after setup, the way a CalendarDialog choice reaches the screen.
        val bp = Robolectric.buildActivity(BloodPressureActivity::class.java).setup().get()
        dates(bp).mDayValue.value = at(day)
        return bp
    }

    /** Day/week (Monday–Sunday)/month/year take their own readings; previous/next step by the chosen period; MET sums a day's readings before rounding down. */
    @Test
    fun measurementScreensSwitchPeriods() {
        // Signs in through LoginActivity with a new account and leaves MainActivity open.
        Run.main()
        val bp = bloodPressure("2025-06-11 12:00")
        // The failure message shows the three texts actually on screen, so a mismatch shows which
        // one differs.
        fun shows(date: String, max: String, min: String) = assertTrue("$date $max $min: ${text(bp, R.id.dateTv)} ${text(bp, R.id.value1Tv)} ${text(bp, R.id.value2Tv)}",
            AppHost.waitFor { text(bp, R.id.dateTv) == date && text(bp, R.id.value1Tv) == max && text(bp, R.id.value2Tv) == min })
        // 06-11 has one reading, so the day's highest and lowest are both 120/80.
        shows("2025-06-11", "120/80", "120/80")
        click(bp, R.id.datePreIv); shows("2025-06-10", "150/95", "150/95")
        click(bp, R.id.dateNextIv); shows("2025-06-11", "120/80", "120/80")
        // 2025-06-11 is a Wednesday, so the week runs 06-09 to 06-15. It holds 150/95 (Tue) and
        // 120/80 (Wed).
        click(bp, R.id.weekRb); shows("2025-06-09~06-15", "150/95", "120/80")
        assertEquals("周最高血压\nmmHg", text(bp, R.id.title1Tv))
        // The week chart has seven slots, Monday first: Tuesday 150, Wednesday 120, and null on
        // days without readings.
        assertEquals(listOf(null, 150, 120, null, null, null, null), series(bp, R.id.chartView)!![0])
        // The arrow steps a whole week back, to the week whose only reading is 06-02 at 110/70.
        click(bp, R.id.datePreIv); shows("2025-06-02~06-08", "110/70", "110/70")
        // The month is taken from the date now shown, June. It holds 06-02, 06-10 and 06-11, so
        // the highest is 150/95 and the lowest 110/70.
        click(bp, R.id.monthRb); shows("2025-06", "150/95", "110/70")
        // The year 2025 adds the 01-15 reading, which becomes the lowest at 100/60.
        click(bp, R.id.yearRb); shows("2025", "150/95", "100/60")
        // One year back leaves only the 2024-12-31 23:00 reading.
        click(bp, R.id.datePreIv); shows("2024", "170/100", "170/100")
        // Three readings in one day with non-zero values in the two fields that were 0 before.
        listOf("11:00", "12:00", "13:00").forEach { t ->
            io { AppContext.bleViewModel.localRepository.insertTimingMeasurementEntity(TimingMeasurementEntity("M", at("2025-06-11 $t").time, 100, 4, 70, 98, 120, 80, 20, 80, 36.5f)) }
        }
        val met = Robolectric.buildActivity(MetActivity::class.java).setup().get()
        dates(met).mDayValue.value = at("2025-06-11 12:00")
        // No period is clicked on this screen, yet the expected date text is the week range of
        // 06-11 and the value is "1".
        assertTrue(AppHost.waitFor { text(met, R.id.dateTv) == "2025-06-09~06-15" && text(met, R.id.value1Tv) == "1" })
    }

    /** 更多 → 分享 saves the screen's three parts and previews them with my name; the share icon offers the image. */
    @Test
    fun sharePreviewFromDetailScreen() {
        Run.main()
        val bp = bloodPressure("2025-06-11 12:00")
        // The screen waits for its data before sharing, so the saved images show real values.
        assertTrue(AppHost.waitFor { text(bp, R.id.value1Tv) == "120/80" })
        // Item 1 of the more-popup is 分享.
        more(bp, 1)
        val preview = AppHost.follow(bp) as SharePreviewActivity
        (1..3).forEach { assertTrue(File(bp.cacheDir, "share/bitmap$it.jpg").length() > 0) }
        // The preview shows the signed-in user's nickname from userViewModel.
        assertTrue(AppHost.waitFor { text(preview, R.id.nameTv) == AppContext.userViewModel.userInfoEntity.value?.nickName })
        val bar = preview.findViewById<ViewGroup>(R.id.topBar)
        // Collects every clickable ImageView depth-first. The share icon is taken to be the last
        // one in the top bar.
        fun images(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { images(v.getChildAt(it)) } else listOfNotNull(v.takeIf { it is android.widget.ImageView && it.hasOnClickListeners() })
        images(bar).last().performClick()
        // Drains the started activities until the chooser. If no chooser was started, first throws
        // NoSuchElementException.
        val sent = generateSequence { shadowOf(preview).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        // The chooser wraps an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, (sent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.action)
    }

    /** Nights from the band (19:00–09:00 windows): day timeline and pie, stacked week and month from the same nights; a gap counts as the lighter state. */
    @Test
    fun sleepByDayWeekMonth() {
        Run.main()
        // Binds the band, so the posted sleep events are taken as coming from it.
        Run.bind()
        // Each pair is (state, minutes). Per night, state 0 totals 8+6=14, state 1 totals
        // 35+55+95+40=225 and state 2 totals 80+70=150.
        val night = listOf(1 to 35, 2 to 80, 1 to 55, 0 to 8, 2 to 70, 1 to 95, 0 to 6, 1 to 40)
        // A night with a gap: after 30 min light, 10 min awake until the next record.
        val gapped = listOf(1 to 30, 2 to 60, 1 to 60)
        // Three June nights, with 06-08 in the previous week, and one July night with a gap.
        listOf("2025-06-08 23:00" to night, "2025-06-10 23:00" to night, "2025-06-11 23:00" to night, "2025-07-01 23:00" to gapped).forEach { (start, records) ->
            var t = at(start).time
            records.forEachIndexed { i, (id, min) ->
                val c = Calendar.getInstance().apply { timeInMillis = t }
                // Calendar months count from 0, hence the +1.
                EventBus.getDefault().post(SleepEvent(c[Calendar.YEAR], c[Calendar.MONTH] + 1, c[Calendar.DAY_OF_MONTH], c[Calendar.HOUR_OF_DAY], c[Calendar.MINUTE], id, min))
                // Each record starts where the one before ended. Only the gapped night's first
                // record advances 40 minutes instead of 30, which leaves the 10-minute gap.
                t += (if (records === gapped && i == 0) 40 else min) * 60_000L
            }
        }
        val repo = AppContext.bleViewModel.localRepository
        // 3 nights × 8 records + 3 gapped records = 27 rows in the range, so every event has
        // reached Room.
        assertTrue(AppHost.waitFor { io { repo.getSleepList(at("2025-06-08 00:00").time, at("2025-07-03 00:00").time) }.size == 27 })
        val sleep = Robolectric.buildActivity(SleepActivity::class.java).setup().get()
        dates(sleep).mDayValue.value = at("2025-06-10 12:00")
        fun pie() = series(sleep, R.id.cvPercent)?.get(0)?.map { (it as Array<*>)[1] }
        // A day shows the night that starts that evening (19:00 on 06-10 to 09:00 on 06-11). Its
        // pie equals one night: 14, 225, 150.
        assertTrue(AppHost.waitFor { text(sleep, R.id.dateTv) == "2025-06-10" && pie() == listOf(14, 225, 150) })
        assertEquals(View.VISIBLE, sleep.findViewById<View>(R.id.sleepStateTv).visibility)
        // The first timeline item is the night's first record, state 1.
        assertEquals(1, sleep.findViewById<SleepDayChart>(R.id.sleepChart).itemAt(0f)!!.status)
        click(sleep, R.id.weekRb)
        // The week 06-09~06-15 holds the nights of 06-10 and 06-11, so each share doubles: 28,
        // 450, 300.
        assertTrue(AppHost.waitFor { pie() == listOf(28, 450, 300) })
        // Series 1 holds the state-1 minutes per weekday: 225 on Tuesday and Wednesday.
        assertEquals(listOf(null, 225, 225, null, null, null, null), series(sleep, R.id.chartView)!![1])
        click(sleep, R.id.monthRb)
        // June holds all three nights: 3 × 14, 3 × 225, 3 × 150.
        assertTrue(AppHost.waitFor { pie() == listOf(42, 675, 450) })
        // Series 2 has 150 at indexes 7, 9 and 10, the days 8, 10 and 11 of June, counting from
        // index 0 as day 1.
        assertEquals(listOf(7, 9, 10), series(sleep, R.id.chartView)!![2].withIndex().filter { it.value == 150 }.map { it.index })
        dates(sleep).mDayValue.value = at("2025-07-01 12:00")
        // The month view stays selected. July's one night gives 10 gap minutes in the first share,
        // 30+60=90 for state 1 and 60 for state 2.
        assertTrue(AppHost.waitFor { text(sleep, R.id.dateTv) == "2025-07" && pie() == listOf(10, 90, 60) })
        click(sleep, R.id.dayRb)
        val chart = sleep.findViewById<SleepDayChart>(R.id.sleepChart)
        // Item timestamps are in seconds, hence the division by 1000.
        assertTrue(AppHost.waitFor { chart.itemAt(0f)?.timeStamp == at("2025-07-01 23:00").time / 1000 })
        // The night spans 160 minutes. 0.1 falls at minute 16 (state 1), 0.2 at minute 32 inside
        // the gap (0), 0.5 at minute 80 (state 2) and 0.9 at minute 144 (state 1).
        assertEquals(listOf(1, 0, 2, 1), listOf(0.1f, 0.2f, 0.5f, 0.9f).map { chart.itemAt(it)!!.status })
    }
}
