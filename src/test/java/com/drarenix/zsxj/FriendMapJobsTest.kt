package com.drarenix.zsxj

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.amap.api.maps.MapsInitializer
import com.drarenix.zsxj.Accounts.rows
import com.drarenix.zsxj.entity.http.FriendEntity
import com.drarenix.zsxj.ui.guard.FriendMapActivity
import com.drarenix.zsxj.ui.guard.map.GuardMimeMapFragment
import com.drarenix.zsxj.ui.guard.map.MyFriendMapFragment
import com.drarenix.zsxj.ui.guard.map.MyGuardMapFragment
import com.drarenix.zsxj.ui.index.HealthReportActivity
import com.drarenix.zsxj.ui.index.MyGuardActivity
import com.drarenix.zsxj.ui.index.ReportWebActivity
import com.drarenix.zsxj.ui.index.SportsRankingActivity
import com.drarenix.zsxj.ui.main.IndexFragment
import com.drarenix.zsxj.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 24, 25, 27: health reports, the sports ranking and the friend maps, signed in as one account while others act through the server. */
@RunWith(RobolectricTestRunner::class)
class FriendMapJobsTest {
    @Before fun server() { AppHost.server }

    @After fun tearDown() = AppContext.mAppContext.viewModelStore.clear()

    private fun signedIn(a: Accounts.Acct): MainActivity {
        Accounts.signIn(a)
        MapsInitializer.updatePrivacyShow(AppContext.mAppContext, true, true) // the consent SplashActivity records at start
        MapsInitializer.updatePrivacyAgree(AppContext.mAppContext, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(AppHost.waitFor { AppContext.userViewModel.userInfoEntity.value?.memberId == a.id })
        return main
    }

    /** [a]'s band day, sent as the app's upload sends it. */
    private fun steps(a: Accounts.Acct, step: Int) =
        Accounts.call("POST", "fit/member/data/comprehensive/batchSave", a.token, """[{"time":${System.currentTimeMillis()},"step":$step,"heartRate":80}]""")

    private inline fun <reified T : Fragment> tab(map: Activity): View {
        var f: T? = null
        assertTrue(AppHost.waitFor { f = (map as FriendMapActivity).supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull(); f?.view?.isShown == true })
        return f!!.requireView()
    }

    private fun ids(v: View) = rows<FriendEntity>(v.findViewById(R.id.friendRv)).map { it.memberId }

    /** The text of view [id] under [v], outside its lists (whose rows reuse the ids). */
    private fun text(v: View, id: Int): String {
        fun find(v: View): TextView? = if (v.id == id) v as TextView else (v as? ViewGroup)?.takeIf { it !is RecyclerView }
            ?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(v)!!.text.toString()
    }

    /** Job 27 (and 25 from its rank label): from the guard list to its map; own entry first, the chosen one's health data and place; the other tabs. */
    @Test
    fun friendMapsShowPeopleHealthAndRanking() {
        val (a, b, c) = List(3) { Accounts.create() }
        Accounts.befriend(b, a); Accounts.befriend(c, a); Accounts.guard(a, b)
        Accounts.call("POST", "friend/apply/location?latitude=31.23&longitude=121.47", b.token)
        steps(b, 3000); steps(c, 1000)
        val main = signedIn(a)
        main.findViewById<ViewPager2>(R.id.pager).currentItem = 1
        val guard1 = Accounts.fragment(main.supportFragmentManager, "f1")
        val rv = Accounts.fragment(guard1.childFragmentManager, "MyGuard").requireView().findViewById<RecyclerView>(R.id.guardRv)
        assertTrue(AppHost.waitFor { rows<FriendEntity>(rv).map { it.memberId } == listOf(a.id, b.id) })
        Accounts.row(rv, 1).performClick()
        val map = AppHost.follow(main)!!
        val mine = tab<MyGuardMapFragment>(map)
        assertTrue(AppHost.waitFor { text(mine, R.id.stepDataTv) == "3000" })
        assertEquals(listOf(a.id, b.id), ids(mine))
        assertEquals(b.nick, text(mine, R.id.nameTv))
        assertEquals("第1名", text(mine, R.id.stepsRankTv))
        assertEquals("80~80次/分钟", text(mine, R.id.heartRateValueTv))
        assertEquals("31.23,121.47", mine.findViewById<View>(R.id.directionIv).tag)
        Accounts.row(mine.findViewById(R.id.friendRv), 0).performClick()
        assertEquals(View.GONE, mine.findViewById<View>(R.id.manageRelationshipRl).visibility)
        map.findViewById<View>(R.id.guardMineRb).performClick()
        val guardMine = tab<GuardMimeMapFragment>(map)
        assertTrue(AppHost.waitFor { ids(guardMine) == listOf(a.id) })
        map.findViewById<View>(R.id.myFriendRb).performClick()
        val friends = tab<MyFriendMapFragment>(map)
        assertTrue(AppHost.waitFor { ids(friends).toSet() == setOf(a.id, b.id, c.id) && ids(friends)[0] == a.id })
        map.findViewById<View>(R.id.myGuardRb).performClick()
        tab<MyGuardMapFragment>(map).findViewById<View>(R.id.stepsRankTv).performClick()
        val ranking = AppHost.follow(map) as SportsRankingActivity
        assertTrue(AppHost.waitFor { text(ranking.window.decorView, R.id.rankTv) == "3" })
        val list = ranking.findViewById<RecyclerView>(R.id.rankingRv)
        assertEquals(listOf(listOf("1", b.nick, "3000"), listOf("2", c.nick, "1000"), listOf("3", a.nick, "0")),
            (0..2).map { i -> listOf(R.id.rankTv, R.id.nameTv, R.id.stepDataTv).map { Accounts.row(list, i).findViewById<TextView>(it).text.toString() } })
    }

    private fun webUrl(a: Activity): String? {
        fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        return shadowOf(web(a.window.decorView)!!).lastLoadedUrl
    }

    /** Job 24: the home tab's report opens my report; 我的守护 lists whom I guard and opens theirs. */
    @Test
    fun healthReportsForMeAndWhomIGuard() {
        val (a, b) = List(2) { Accounts.create() }
        Accounts.befriend(b, a); Accounts.guard(a, b)
        val main = signedIn(a)
        main.supportFragmentManager.fragments.filterIsInstance<IndexFragment>().first().requireView().findViewById<View>(R.id.healthReportIv).performClick()
        val report = AppHost.follow(main) as HealthReportActivity
        report.findViewById<View>(R.id.myReportBtn).performClick()
        assertTrue(webUrl(AppHost.follow(report) as ReportWebActivity)!!.endsWith("memberId=${a.id}"))
        report.findViewById<View>(R.id.myGuardBtn).performClick()
        val guards = AppHost.follow(report) as MyGuardActivity
        val rv = guards.findViewById<RecyclerView>(R.id.guardRv)
        assertTrue(AppHost.waitFor { rows<FriendEntity>(rv).map { it.memberId } == listOf(b.id) })
        Accounts.row(rv, 0).performClick()
        assertTrue(webUrl(AppHost.follow(guards) as ReportWebActivity)!!.endsWith("memberId=${b.id}"))
    }
}
