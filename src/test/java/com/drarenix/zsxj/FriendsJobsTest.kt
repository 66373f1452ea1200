/*
 * Covers the contacts and friend screens with several fresh accounts. Accounts sets up friendships
 * and guard links on the server, one account is signed in, and the test drives the UI, then checks
 * both what the screens show and what the server now holds. Screens are reached by building the
 * activity with an intent or by clicking and following the activity that was started. Loads run in
 * the background and land on the main looper, so most checks go through AppHost.waitFor.
 */
package com.drarenix.zsxj

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import cn.bingoogolapple.qrcode.zxing.ZXingView
import com.drarenix.zsxj.entity.http.SearchFriendEntity
import com.drarenix.zsxj.ui.guard.AccountAroundActivity
import com.drarenix.zsxj.ui.guard.AccountCodeActivity
import com.drarenix.zsxj.ui.guard.AccountFollowingActivity
import com.drarenix.zsxj.ui.guard.InviteMemberActivity
import org.robolectric.shadows.ShadowToast
import kotlin.random.Random
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.drarenix.zsxj.ui.guard.FriendAddActivity
import com.drarenix.zsxj.ui.guard.FriendMapActivity
import com.drarenix.zsxj.ui.guard.map.MyGuardMapFragment
import com.drarenix.zsxj.ui.index.SportsRankingActivity
import com.amap.api.maps.MapsInitializer
import com.drarenix.zsxj.ui.guard.FriendDetailActivity
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drarenix.zsxj.Accounts.rows
import com.drarenix.zsxj.adapter.FriendGridAdapter
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.entity.http.FriendEntity
import com.drarenix.zsxj.ui.main.MainActivity
import com.drarenix.zsxj.ui.mine.ContactsListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Guard, friends and their maps, signed in as one account while others act through the server. */
@RunWith(RobolectricTestRunner::class)
class FriendsJobsTest {
    /**
     * Starting the server first sets the system properties the app reads for its API base and OSS
     * endpoint.
     */
    @Before fun server() { AppHost.server }
    /** Ends the test's screens and the app-wide view models' work, which would otherwise run on into the next test. */
    @After fun down() = AppHost.down()

    /** The contacts tab lists whom I guard, who guards me and my friends, own entry first; search; list/grid. */
    @Test fun lists() {
        // Fresh accounts, so no rows come from other tests; a is the one signed in.
        val (a, b, c) = List(3) { Accounts.create() }
        Accounts.befriend(b, a); Accounts.befriend(c, a)
        // a guards b and c guards a, so b is listed under whom a guards and c under those guarding
        // a.
        Accounts.guard(a, b); Accounts.guard(c, a)
        Accounts.signIn(a)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(AppHost.waitFor { AppContext.userViewModel.userInfoEntity.value?.memberId == a.id })
        // ViewPager2's FragmentStateAdapter tags page fragments "f" plus the item id, so page 1 is
        // found as "f1".
        main.findViewById<ViewPager2>(R.id.pager).currentItem = 1
        val guard1 = Accounts.fragment(main.supportFragmentManager, "f1")
        fun rv(tag: String) = Accounts.fragment(guard1.childFragmentManager, tag).requireView().findViewById<RecyclerView>(R.id.guardRv)
        fun names(tag: String) = rows<FriendEntity>(rv(tag)).map { it.nickName }
        // The signed-in account's own entry comes first, then the linked accounts.
        assertTrue(AppHost.waitFor { names("MyGuard") == listOf(a.nick, b.nick) })
        guard1.requireView().findViewById<View>(R.id.guardMineRb).performClick()
        assertTrue(AppHost.waitFor { names("GuardMine") == listOf(a.nick, c.nick) })
        guard1.requireView().findViewById<View>(R.id.myFriendsRb).performClick()
        // The friends are b and c plus a's own entry, giving three rows with a first; the order of
        // b and c is not checked.
        assertTrue(AppHost.waitFor { names("MyFriends").size == 3 && names("MyFriends")[0] == a.nick })
        val friends = Accounts.fragment(guard1.childFragmentManager, "MyFriends").requireView()
        friends.findViewById<EditText>(R.id.searchEt).setText(c.nick)
        // Searching by c's nickname keeps a's own row on top and filters the rest down to c.
        assertTrue(AppHost.waitFor { names("MyFriends") == listOf(a.nick, c.nick) })
        val tag = CacheConstant.friendTag
        // menuIv flips CacheConstant.friendTag between 0 and 1, as the next assertion checks.
        friends.findViewById<View>(R.id.menuIv).performClick()
        // A condition that is always true makes waitFor run the main looper once, delivering what
        // the click posted.
        AppHost.waitFor { true }
        assertEquals(1 - tag, CacheConstant.friendTag)
        // The toggle reaches every tab through event_friends_list, keeping each tab's rows.
        listOf("MyGuard", "GuardMine", "MyFriends").forEach { assertEquals(tag == 0, rv(it).adapter is FriendGridAdapter) }
        // Rows survive the adapter swap, and the search filter on MyFriends still leaves a and c.
        assertEquals(listOf(a.nick, b.nick), names("MyGuard"))
        assertEquals(listOf(a.nick, c.nick), names("MyFriends"))
    }

    /** A friend's details: remark, label, shared data, ask to guard, stop them guarding me, delete (the contacts list drops them). */
    @Test fun details() {
        val (a, b) = List(2) { Accounts.create() }
        // b guards a, so the detail screen should offer to stop b guarding while still offering a
        // guard of b.
        Accounts.befriend(b, a); Accounts.guard(b, a)
        Accounts.signIn(a)
        val contacts = Robolectric.buildActivity(ContactsListActivity::class.java).setup().get()
        fun listed() = rows<FriendEntity>(contacts.findViewById(R.id.contactsRv)).map { it.memberId }
        // Waiting until the contacts list holds b makes sure the friendship is loaded; the same
        // list is checked again at the end to see b drop out.
        assertTrue(AppHost.waitFor { b.id in listed() })
        val intent = Intent(RuntimeEnvironment.getApplication(), FriendDetailActivity::class.java).putExtra("memberId", b.id)
        // The detail screen takes the friend's id from the memberId extra.
        val d = Robolectric.buildActivity(FriendDetailActivity::class.java, intent).setup().get()
        fun tv(id: Int) = d.findViewById<TextView>(id).text.toString()
        assertTrue(AppHost.waitFor { tv(R.id.nicknameTv) == "昵称：${b.nick}" })
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.cancelGuardBtn).visibility)
        assertEquals("添加守护", tv(R.id.applyForGuardBtn))
        d.findViewById<View>(R.id.remarksRl).performClick()
        // Tapping the remark row starts an input screen; follow starts it as Android would.
        val input = AppHost.follow(d)!!
        input.findViewById<EditText>(R.id.contentEt).setText("老王")
        input.findViewById<View>(R.id.sureBtn).performClick()
        // Both must hold: the input screen closes and the detail screen shows the new remark.
        assertTrue(AppHost.waitFor { input.isFinishing && tv(R.id.displayNameTv) == "老王" })
        d.findViewById<View>(R.id.labelRl).performClick()
        val label = AppHost.follow(d)!!
        // The add button is found by its text and opens a dialog, where the new label is typed and
        // confirmed. Row 0 is then selected and saved.
        Accounts.byText(label.window.decorView, "添加标签")!!.performClick()
        assertTrue(AppHost.waitFor { Accounts.dialog() != null })
        Accounts.dialog()!!.findViewById<EditText>(R.id.titleTv).setText("家人")
        Accounts.confirm(R.id.sureBtn)
        Accounts.clickIn(label.findViewById(R.id.labelRv), 0, R.id.tagCl)
        label.findViewById<View>(R.id.sureBtn).performClick()
        assertTrue(AppHost.waitFor { label.isFinishing && tv(R.id.labelTv) == "家人" })
        // The label list is cached in CacheConstant as a JSON array string, holding only the label
        // just added.
        assertEquals("[\"家人\"]", CacheConstant.getTagList())
        d.findViewById<View>(R.id.guardRl).performClick()
        val perm = AppHost.follow(d)!!
        val all = perm.findViewById<CheckBox>(R.id.switchAllCb)
        // The all-permissions switch is checked once the sharing settings load; unticking row 0
        // must also untick it.
        assertTrue(AppHost.waitFor { all.isChecked })
        Accounts.row(perm.findViewById(R.id.permissionRv), 0).performClick()
        assertTrue(AppHost.waitFor { !all.isChecked && !Accounts.inRow(perm.findViewById(R.id.permissionRv), 0, R.id.permissionCb).let { it as CheckBox }.isChecked })
        // The server's fitSwitch record for b now has heartRateSwitch 0, so row 0 maps to heart
        // rate.
        assertEquals(0, Accounts.call("GET", "fitSwitch/${b.id}", a.token)!!.asJsonObject["heartRateSwitch"].asInt)
        d.findViewById<View>(R.id.applyForGuardBtn).performClick()
        Accounts.confirm(R.id.sureBtn)
        // The guard request reaches b's member/follow list with a's id.
        assertTrue(AppHost.waitFor { Accounts.call("GET", "member/follow", b.token)!!.asJsonArray.any { it.asJsonObject["memberId"].asInt == a.id } })
        d.findViewById<View>(R.id.cancelGuardBtn).performClick()
        Accounts.confirm(R.id.sureBtn)
        // Stopping b's guard hides its button once confirmed.
        assertTrue(AppHost.waitFor { d.findViewById<View>(R.id.cancelGuardBtn).visibility == View.GONE })
        // With the guard link gone the pair are still friends (status 1); the delete below takes
        // it to 0.
        assertEquals(1, Accounts.friend(a, b)["friendTypeStatus"].asInt)
        d.findViewById<View>(R.id.deleteBtn).performClick()
        Accounts.confirm(R.id.sureBtn)
        // Deleting finishes the detail screen with a toast. The contacts screen, still alive, must
        // then reload without b.
        assertTrue(AppHost.waitFor { d.isFinishing && ShadowToast.getTextOfLatestToast() == "删除好友成功" })
        assertEquals(0, Accounts.friend(a, b)["friendTypeStatus"].asInt)
        assertTrue(AppHost.waitFor { b.id !in listed() })
    }

    /** My ID and QR code (copy, QR of the invite link) and inviting by WeChat; the friend scan refuses a foreign code, then reads that QR. */
    @Test fun myCodeAndScan() {
        // b's code is shown and copied; a later scans it.
        val (a, b) = List(2) { Accounts.create() }
        Accounts.signIn(b)
        val code = Robolectric.buildActivity(AccountCodeActivity::class.java).setup().get()
        val qr = code.findViewById<ImageView>(R.id.codeIv)
        // The QR is set as a BitmapDrawable once encoded, so waiting on the drawable's type waits
        // for encoding.
        assertTrue(AppHost.waitFor { code.findViewById<TextView>(R.id.idTv).text.toString() == "爱守护ID：${b.id}" && qr.drawable is BitmapDrawable })
        code.findViewById<View>(R.id.copyIdBtn).performClick()
        val clip = code.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // Copy puts only the numeric id on the clipboard.
        assertEquals(b.id.toString(), clip)
        // The bitmap is kept so it can be fed straight to the scanner later, with no camera.
        val bitmap = (qr.drawable as BitmapDrawable).bitmap
        val invite = Robolectric.buildActivity(InviteMemberActivity::class.java).setup().get()
        invite.findViewById<View>(R.id.connectFollowingRl).performClick()
        // With no WeChat app installed, the invite path ends in a toast.
        assertTrue(AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "请先安装微信" })
        // Signing in as a before scanning makes the scan a request from a to b.
        Accounts.signIn(a)
        invite.findViewById<View>(R.id.codeFollowingRl).performClick()
        val scan = AppHost.follow(invite)!!
        // A QR of plain text is refused with a toast.
        scan.findViewById<ZXingView>(R.id.zxingview).decodeQRCode(QRCodeEncoder.syncEncodeQRCode("hello", 400))
        assertTrue(AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "请扫描正确的好友二维码" })
        scan.findViewById<ZXingView>(R.id.zxingview).decodeQRCode(bitmap)
        var add: FriendAddActivity? = null
        // Accounts.started finds the FriendAddActivity the scanner started; waitFor retries until
        // it shows up.
        assertTrue(AppHost.waitFor { add = Accounts.started(scan, FriendAddActivity::class.java); add != null })
        assertEquals("昵称：${b.nick}", add!!.findViewById<TextView>(R.id.nicknameTv).text.toString())
        add!!.findViewById<View>(R.id.addBtn).performClick()
        // The add button sends a's friend request, which then shows in b's friend/apply list.
        assertTrue(AppHost.waitFor { Accounts.call("GET", "friend/apply", b.token)!!.asJsonArray.any { it.asJsonObject["memberId"].asInt == a.id } })
    }

    /** Add by account ID as typed (no match toasts once), the stranger profile, and people nearby. */
    @Test fun addFriend() {
        val (a, b, c) = List(3) { Accounts.create() }
        // Random coordinates make other accounts' positions unlikely to be near; c is placed 0.01
        // degrees of longitude from the point a reports.
        val lat = Random.nextDouble(20.0, 50.0); val lng = Random.nextDouble(80.0, 120.0)
        Accounts.call("POST", "friend/apply/location?latitude=$lat&longitude=${lng + 0.01}", c.token)
        Accounts.signIn(a)
        val f = Robolectric.buildActivity(AccountFollowingActivity::class.java).setup().get()
        val info = f.findViewById<View>(R.id.infoRl)
        // An id with no account. The lookup runs as the text changes, with no button press.
        f.findViewById<EditText>(R.id.accountEt).setText("999999999")
        assertTrue(AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "未找到此用户,请检查账号是否正确" })
        // Exactly one toast: the miss must not be reported twice.
        assertEquals(1, ShadowToast.shownToastCount())
        f.findViewById<EditText>(R.id.accountEt).setText(b.id.toString())
        // A match shows the info panel with b's nickname.
        assertTrue(AppHost.waitFor { info.visibility == View.VISIBLE && f.findViewById<TextView>(R.id.nameTv).text.toString() == b.nick })
        f.findViewById<View>(R.id.addBtn).performClick()
        assertTrue(AppHost.waitFor { Accounts.call("GET", "friend/apply", b.token)!!.asJsonArray.any { it.asJsonObject["memberId"].asInt == a.id } })
        info.performClick()
        // Tapping the match opens a profile screen that shows b's id.
        assertEquals("爱守护ID：${b.id}", AppHost.follow(f)!!.findViewById<TextView>(R.id.idTv).text.toString())
        // a's location goes into the app-wide user view model; the wait makes sure it is stored
        // before the nearby screen opens.
        AppContext.userViewModel.updateLocation(lat, lng)
        assertTrue(AppHost.waitFor { AppContext.userViewModel.latitude.value == lat })
        val around = Robolectric.buildActivity(AccountAroundActivity::class.java).setup().get()
        val rv = around.findViewById<RecyclerView>(R.id.friendRv)
        // Only c is near, so the nearby list holds exactly c.
        assertTrue(AppHost.waitFor { rows<SearchFriendEntity>(rv).map { it.nickName } == listOf(c.nick) })
        Accounts.clickIn(rv, 0, R.id.addBtn)
        assertTrue(AppHost.waitFor { Accounts.call("GET", "friend/apply", c.token)!!.asJsonArray.any { it.asJsonObject["memberId"].asInt == a.id } })
    }

    /** The guard map selects the person asked for, shows their health data, then one's own, and leads to the ranking; recreated, it keeps one page. */
    @Test fun map() {
        val (a, b) = List(2) { Accounts.create() }
        Accounts.befriend(b, a); Accounts.guard(a, b)
        // 500 steps uploaded now give b a step count and a ranking. a has none, so a shows 0 and
        // ranks second.
        Accounts.call("POST", "fit/member/data/comprehensive/batchSave", b.token, """[{"step":500,"time":${System.currentTimeMillis()}}]""")
        Accounts.signIn(a)
        val app = RuntimeEnvironment.getApplication()
        MapsInitializer.updatePrivacyShow(app, true, true) // the consent SplashActivity records at start
        MapsInitializer.updatePrivacyAgree(app, true)
        // type 0 with memberId asks the map to open with b selected.
        val intent = Intent(app, FriendMapActivity::class.java).putExtra("type", 0).putExtra("memberId", b.id)
        val controller = Robolectric.buildActivity(FriendMapActivity::class.java, intent).setup()
        val activity = controller.get()
        val map = Accounts.fragment(activity.supportFragmentManager, "index").requireView()
        val panel = map.findViewById<View>(R.id.userInfoRl)
        fun tv(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()
        // b is selected: name, 500 steps and first place in the ranking.
        assertTrue(AppHost.waitFor { tv(panel, R.id.nameTv) == b.nick && tv(map, R.id.stepDataTv) == "500" && tv(map, R.id.stepsRankTv) == "第1名" })
        // The friend strip lists a's own entry first, then b.
        assertEquals(listOf(a.nick, b.nick), rows<FriendEntity>(map.findViewById(R.id.friendRv)).map { it.nickName })
        Accounts.row(map.findViewById(R.id.friendRv), 0).performClick()
        assertTrue(AppHost.waitFor { tv(panel, R.id.nameTv) == a.nick && tv(map, R.id.stepDataTv) == "0" && tv(map, R.id.stepsRankTv) == "第2名" })
        // Back to b. With no location uploaded, the address shows a dash and the direction button
        // toasts.
        Accounts.row(map.findViewById(R.id.friendRv), 1).performClick()
        assertEquals("地址：-", tv(panel, R.id.addressTv))
        map.findViewById<View>(R.id.directionIv).performClick()
        assertEquals("暂无用户位置信息", ShadowToast.getTextOfLatestToast())
        map.findViewById<View>(R.id.stepsRankTv).performClick()
        // The ranking click only asks Android to start SportsRankingActivity; it is not started
        // here.
        assertEquals(SportsRankingActivity::class.java.name, org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.component!!.className)
        // Recreating must restore the guard map fragment without adding a second one.
        val again = controller.recreate().get()
        assertEquals(1, again.supportFragmentManager.fragments.count { it is MyGuardMapFragment })
    }
}
