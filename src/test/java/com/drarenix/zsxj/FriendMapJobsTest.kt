/*
 * Follows the health-report paths end to end. Accounts creates the accounts and links them on the
 * server, one account is signed in, and the test clicks from MainActivity through each screen,
 * picking up started activities with AppHost.follow. Reports open in a WebView, so the check is on
 * the URL it last loaded, whose memberId tells whose report is shown.
 */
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

/** Health reports, signed in as one account while others act through the server. */
@RunWith(RobolectricTestRunner::class)
class FriendMapJobsTest {
    /**
     * Touching the lazy server starts it and sets the base-URL system properties before any
     * activity reads them.
     */
    @Before fun server() { AppHost.server }

    /**
     * Destroys the screens and clears the app-wide view models, so this test's work stops before
     * the next test.
     */
    @After fun tearDown() = AppHost.down()

    private fun signedIn(a: Accounts.Acct): MainActivity {
        Accounts.signIn(a)
        MapsInitializer.updatePrivacyShow(AppContext.mAppContext, true, true) // the consent SplashActivity records at start
        MapsInitializer.updatePrivacyAgree(AppContext.mAppContext, true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clicks wait until the app-wide user info carries this account's id, so the sign-in has
        // reached the app first.
        assertTrue(AppHost.waitFor { AppContext.userViewModel.userInfoEntity.value?.memberId == a.id })
        return main
    }

    private fun webUrl(a: Activity): String? {
        // Depth-first search that returns the first WebView in child order, or null; the caller's
        // !! then fails the test if the screen has none.
        fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        return shadowOf(web(a.window.decorView)!!).lastLoadedUrl
    }

    /** The home tab's report opens my report; 我的守护 lists whom I guard and opens theirs. */
    @Test
    fun healthReportsForMeAndWhomIGuard() {
        val (a, b) = List(2) { Accounts.create() }
        Accounts.befriend(b, a); Accounts.guard(a, b)
        val main = signedIn(a)
        // The home fragment is found among MainActivity's fragments; first() throws if it is not
        // there.
        main.supportFragmentManager.fragments.filterIsInstance<IndexFragment>().first().requireView().findViewById<View>(R.id.healthReportIv).performClick()
        val report = AppHost.follow(main) as HealthReportActivity
        report.findViewById<View>(R.id.myReportBtn).performClick()
        // My report must be loaded with a's own id as the memberId at the end of the URL.
        assertTrue(webUrl(AppHost.follow(report) as ReportWebActivity)!!.endsWith("memberId=${a.id}"))
        report.findViewById<View>(R.id.myGuardBtn).performClick()
        val guards = AppHost.follow(report) as MyGuardActivity
        val rv = guards.findViewById<RecyclerView>(R.id.guardRv)
        // b is the only account a guards, so once loading ends the list must hold b's id exactly
        // once.
        assertTrue(AppHost.waitFor { rows<FriendEntity>(rv).map { it.memberId } == listOf(b.id) })
        Accounts.row(rv, 0).performClick()
        // Opening a row of the guard list shows that person's report, here b's.
        assertTrue(webUrl(AppHost.follow(guards) as ReportWebActivity)!!.endsWith("memberId=${b.id}"))
    }
}
