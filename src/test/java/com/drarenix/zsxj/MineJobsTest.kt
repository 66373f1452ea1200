/*
 * Robolectric tests drive the mine tab, profile, settings, contacts and VIP screens against the
 * test server. Each test creates fresh accounts through Accounts, signs one in with open, builds a
 * screen, and checks the UI and often the server's data through call. Screens started by a click
 * are reached with AppHost.follow or Accounts.started, and editor or picker results are fed back
 * with shadowOf(host).receiveResult, as Android would. Loads run in the background, so every check
 * that waits goes through AppHost.waitFor and its boolean result is asserted.
 */
package com.drarenix.zsxj

import android.app.Activity
import android.webkit.WebView
import android.widget.FrameLayout
import com.drarenix.zsxj.ui.mine.Help1Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import com.drarenix.zsxj.ui.mine.CertActivity
import com.drarenix.zsxj.ui.mine.ChangePhoneActivity
import com.drarenix.zsxj.ui.mine.MyVipActivity
import org.junit.Assert.assertFalse
import java.io.File
import java.net.URL
import androidx.recyclerview.widget.RecyclerView
import com.drarenix.zsxj.entity.http.BlackEntity
import com.drarenix.zsxj.entity.http.FriendEntity
import com.drarenix.zsxj.ui.mine.BlacklistActivity
import com.drarenix.zsxj.ui.mine.ContactsListActivity
import org.junit.Assert.assertNotEquals
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.drarenix.zsxj.Accounts.call
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.ui.login.LoginActivity
import com.drarenix.zsxj.ui.main.MainActivity
import com.drarenix.zsxj.ui.mine.SettingActivity
import com.drarenix.zsxj.ui.mine.SettingBindActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.drarenix.zsxj.ui.mine.UserInfoActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The mine tab, profile and settings, signed in as one account. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    /**
     * Reads AppHost.server before each test so it is in place before any screen sends a request;
     * the value itself is not used.
     */
    @Before fun server() { AppHost.server }
    /** Ends the test's screens and the app-wide view models' work, which would otherwise run on into the next test. */
    @After fun down() = AppHost.down()

    /**
     * Signs in before the activity is built, so its create, start and resume in setup() already
     * see the account's session; the reified T lets a call such as open<MainActivity>(a) name the
     * screen.
     */
    private inline fun <reified T : Activity> open(a: Accounts.Acct): T {
        Accounts.signIn(a)
        return Robolectric.buildActivity(T::class.java).setup().get()
    }

    /**
     * Throws if id is not under v, because the TextView found is dereferenced at once.
     */
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /** Opens the editor row [row] starts, lets [edit] work it, and hands its result back as Android would. */
    private fun edit(host: Activity, row: Int, edit: (Activity) -> Unit) {
        host.findViewById<View>(row).performClick()
        // Peeks rather than polls, so the started intent stays queued; it is kept only as the
        // request that receiveResult must answer.
        val request = shadowOf(host).peekNextStartedActivityForResult().intent
        val editor = AppHost.follow(host)!!
        edit(editor)
        // The editor must have finished, and so set its result, before the result is handed to the
        // host.
        assertTrue(editor.isFinishing)
        // Delivers the editor's result code and intent to the host as its activity result, which
        // is how the edited row gets its new value.
        shadowOf(host).receiveResult(request, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
    }

    /** The mine tab shows the account and its counts and reloads them on event_friend_list. */
    @Test fun dashboard() {
        val (a, b, c) = List(3) { Accounts.create() }
        // b and c become a's friends and a guards b, which gives the counts checked below: one
        // followed, none following, two friends.
        Accounts.befriend(b, a); Accounts.befriend(c, a); Accounts.guard(a, b)
        val main = open<MainActivity>(a)
        // Page 3 is the mine tab; its fragment is then found under tag "f3".
        main.findViewById<ViewPager2>(R.id.pager).currentItem = 3
        val mine = Accounts.fragment(main.supportFragmentManager, "f3").requireView()
        // The profile arrives asynchronously, so the test waits for the name and the real-name
        // line before reading the other fields.
        assertTrue(AppHost.waitFor { text(mine, R.id.nameTv) == a.nick && text(mine, R.id.realNameTv) == "未完成实名认证" })
        assertEquals(listOf("爱守护ID：${a.id}", "手机号：${a.phone}", "1", "0", "2"),
            listOf(R.id.idTv, R.id.phoneTv, R.id.myFollowTv, R.id.followMeTv, R.id.friendSizeTv).map { text(mine, it) })
        // c now guards a on the server, but the tab does not show it until event_friend_list is
        // posted; followMe then goes from 0 to 1.
        Accounts.guard(c, a)
        LiveEventBus.get<Any>("event_friend_list").post(Any())
        assertTrue(AppHost.waitFor { text(mine, R.id.followMeTv) == "1" })
    }

    /** Each edited row comes back from its editor; save sends them all and the reloaded profile shows them. */
    @Test fun profile() {
        val a = Accounts.create()
        // Gender, birthday, height and weight are set on the server first, so the screen has a
        // loaded profile to edit; the wait below checks the birthday has arrived.
        call("PUT", "fit/member", a.token, """{"gender":"M","birthday":"1990-01-02","height":"170","weight":"60"}""")
        val info = open<UserInfoActivity>(a)
        assertTrue(AppHost.waitFor { text(info.window.decorView, R.id.birthdayTv) == "1990-01-02" })
        // An empty nickname must be refused with a toast while the editor stays open; only the
        // second, valid name finishes it.
        edit(info, R.id.nameRl) { it.findViewById<EditText>(R.id.nameEt).setText(""); it.findViewById<View>(R.id.sureBtn).performClick()
            assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast()); it.findViewById<EditText>(R.id.nameEt).setText("新名${a.id}"); it.findViewById<View>(R.id.sureBtn).performClick() }
        // Choosing womenIv is what makes the server report gender "F" after saving.
        edit(info, R.id.sexRl) { it.findViewById<View>(R.id.womenIv).performClick(); it.findViewById<View>(R.id.nextBtn).performClick() }
        edit(info, R.id.heightRl) { it.findViewById<EditText>(R.id.heightEt).setText("181"); it.findViewById<View>(R.id.sureBtn).performClick() }
        edit(info, R.id.countRl) { it.findViewById<EditText>(R.id.countEt).setText("7"); it.findViewById<View>(R.id.sureBtn).performClick() }
        // The name row already shows the new name from the editor's result alone, before anything
        // is saved.
        assertEquals("新名${a.id}", text(info.window.decorView, R.id.nameTv))
        // One save sends every edited field; the server is then checked for name, gender, height
        // and count together.
        info.findViewById<View>(R.id.sureBtn).performClick()
        assertTrue(AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "个人信息修改成功" })
        val me = call("GET", "fit/member/info", a.token)!!.asJsonObject
        assertEquals(listOf("新名${a.id}", "F", "181", "7"), listOf("nickName", "gender", "height", "totalCount").map { me[it].asString })
        // The app-wide user view model must reload too, not only the server.
        assertTrue(AppHost.waitFor { AppContext.userViewModel.userInfoEntity.value?.nickName == "新名${a.id}" })
    }

    /** Privacy switches reach the server; clear cache; deleting the account logs out and the old token is refused. */
    @Test fun settings() {
        val (a, b) = List(2) { Accounts.create() }
        val settings = open<SettingActivity>(a)
        settings.findViewById<View>(R.id.privateBtn).performClick()
        val private = AppHost.follow(settings)!!
        val apply = private.findViewById<CheckBox>(R.id.friendApplyCb)
        // The switch reflects the server's setting only once it has loaded, so the test waits
        // before toggling it.
        assertTrue(AppHost.waitFor { apply.isChecked })
        apply.performClick()
        // Unchecking friendApplyCb must reach the server as friendApply 0, after which b's friend
        // request to a is refused with the server's message.
        assertTrue(AppHost.waitFor { call("GET", "member/setting", a.token)!!.asJsonObject["friendApply"].asInt == 0 })
        assertEquals("对方不接受好友申请", Accounts.reply("POST", "friend/apply?friendMemberId=${a.id}", b.token)["msg"].asString)
        settings.findViewById<View>(R.id.clearCacheBtn).performClick()
        Accounts.confirm(R.id.sureBtn)
        assertTrue(AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "清除成功" })
        // Deleting the account needs the confirm dialog; afterwards the screen finishes, login is
        // opened, the stored token is empty, and the server answers the old token with 401.
        settings.findViewById<View>(R.id.deleteBtn).performClick()
        Accounts.confirm(R.id.sureBtn)
        assertTrue(AppHost.waitFor { settings.isFinishing })
        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        assertEquals("", CacheConstant.token)
        assertEquals(401, Accounts.reply("GET", "fit/member/info", a.token)["code"].asInt)
    }

    /** WeChat bind from the settings (a cancel in WeChat binds nothing), unbind, then log out to the login screen. */
    @Test fun weChatBindThenLogout() {
        val a = Accounts.create()
        val bind = open<SettingBindActivity>(a)
        val label = bind.findViewById<TextView>(R.id.stateTv)
        assertTrue(AppHost.waitFor { label.text == "去绑定" })
        bind.findViewById<View>(R.id.stateRl).performClick()
        // A cancelled WeChat answer must leave the label on bind; only the following ERR_OK answer
        // with code "wx"+phone binds.
        Accounts.wxAnswer(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; state = "zsxj_auth" })
        Accounts.wxAnswer(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx${a.phone}"; state = "zsxj_auth" })
        assertTrue(AppHost.waitFor { label.text == "去解绑" })
        // Logging in through WeChat with the same access code returns a's id, showing the server
        // tied the code to a.
        assertEquals(a.id, call("POST", "wechat/login/oauth2/login", json = """{"accessCode":"wx${a.phone}"}""")!!.asJsonObject["memberId"].asInt)
        bind.findViewById<View>(R.id.stateRl).performClick()
        Accounts.confirm(R.id.sureBtn)
        assertTrue(AppHost.waitFor { label.text == "去绑定" })
        // After unbinding, the server reports wechatBindType 0 for a.
        assertEquals(0, call("GET", "fit/member/info", a.token)!!.asJsonObject["wechatBindType"].asInt)
        val settings = open<SettingActivity>(a)
        settings.findViewById<View>(R.id.logoutBtn).performClick()
        Accounts.confirm(R.id.sureBtn)
        assertTrue(AppHost.waitFor { settings.isFinishing })
        assertEquals(LoginActivity::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        // Logging out finishes settings, opens login and clears the login flag.
        assertFalse(CacheConstant.login)
    }

    /** The contacts list opens a friend, who is blacklisted there; the blacklist searches (no toast per load) and removes. */
    @Test fun contactsAndBlacklist() {
        val (a, b, c) = List(3) { Accounts.create() }
        Accounts.befriend(b, a); Accounts.befriend(c, a)
        // Gives c a display name, which the contacts row must show instead of the nickname.
        call("PUT", "member/friend", a.token, """{"friendMemberId":${c.id},"displayName":"小陈"}""")
        val contacts = open<ContactsListActivity>(a)
        val rv = contacts.findViewById<RecyclerView>(R.id.contactsRv)
        // Row order is not fixed, so ids are compared as a set.
        assertTrue(AppHost.waitFor { Accounts.rows<FriendEntity>(rv).map { it.memberId }.toSet() == setOf(b.id, c.id) })
        val ci = Accounts.rows<FriendEntity>(rv).indexOfFirst { it.memberId == c.id }
        assertEquals("小陈", text(Accounts.row(rv, ci), R.id.nameTv))
        // With exactly two rows, 1 - ci is the other row, b's: ci 0 gives 1 and ci 1 gives 0.
        Accounts.row(rv, 1 - ci).performClick()
        val detail = AppHost.follow(contacts)!!
        detail.findViewById<View>(R.id.addToBlacklistBtn).performClick()
        Accounts.confirm(R.id.sureBtn)
        // Blacklisting b finishes the detail screen and reloads the contacts list to c alone.
        assertTrue(AppHost.waitFor { detail.isFinishing && Accounts.rows<FriendEntity>(rv).map { it.memberId } == listOf(c.id) })
        // Built without open, since a is still signed in.
        val black = Robolectric.buildActivity(BlacklistActivity::class.java).setup().get()
        val brv = black.findViewById<RecyclerView>(R.id.contactsRv)
        fun names() = Accounts.rows<BlackEntity>(brv).map { it.nickName }
        assertTrue(AppHost.waitFor { names() == listOf(b.nick) })
        // A search text matching no nickname must empty the list, and searching by b's nickname
        // must bring b back.
        black.findViewById<EditText>(R.id.searchEt).setText("zz")
        assertTrue(AppHost.waitFor { names().isEmpty() })
        black.findViewById<EditText>(R.id.searchEt).setText(b.nick)
        assertTrue(AppHost.waitFor { names() == listOf(b.nick) })
        // Reloading the list while searching must not toast the operation-success text.
        assertNotEquals("操作成功", ShadowToast.getTextOfLatestToast())
        Accounts.clickIn(brv, 0, R.id.removeBlackBtn)
        Accounts.confirm(R.id.sureBtn)
        assertTrue(AppHost.waitFor { names().isEmpty() })
        // Removing b from the blacklist empties it on the server, and b comes back to the contacts
        // list.
        assertEquals(0, call("GET", "member/black", a.token)!!.asJsonArray.size())
        assertTrue(AppHost.waitFor { Accounts.rows<FriendEntity>(rv).size == 2 })
    }

    /** Picks [file] in the system picker the row [id] opens, as the user would. */
    private fun pick(host: Activity, id: Int, file: File) {
        host.findViewById<View>(id).performClick()
        // Takes the picker intent off the queue and answers it with RESULT_OK and the file's Uri,
        // as the system picker would.
        val request = shadowOf(host).nextStartedActivityForResult.intent
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /**
     * Writes a 40x30 solid-colour JPEG to the cache dir; the colour in the name keeps each picked
     * file distinct, and the 40 px width is checked after upload.
     */
    private fun photo(host: Activity, color: Int): File = File(host.cacheDir, "p$color.jpg").apply {
        outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Real-name photos go to OSS on the server stand-in, the request is sent, the form locks, and reopening shows it pending. */
    @Test fun realName() {
        val a = Accounts.create()
        val cert = open<CertActivity>(a)
        val sure = cert.findViewById<TextView>(R.id.sureBtn)
        // The click is inside waitFor, so it is repeated until the empty-name toast shows.
        assertTrue(AppHost.waitFor { sure.performClick(); ShadowToast.getTextOfLatestToast() == "请输入真实姓名" })
        cert.findViewById<EditText>(R.id.realNameEt).setText("张三")
        sure.performClick()
        assertTrue(AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "请选择正面照" })
        // Front, back and hand-held photos get green 0, 60 and 120, so the three files differ.
        listOf(R.id.addFaceCertTv, R.id.addBackCertTv, R.id.addHoldCertTv).forEachIndexed { i, id -> pick(cert, id, photo(cert, Color.rgb(200, 60 * i, 10))) }
        sure.performClick()
        assertTrue(AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "实名认证提交成功，请等待审核" })
        // After a successful request the button no longer takes clicks.
        assertFalse(sure.isClickable)
        val real = call("GET", "fit/member/realName", a.token)!!.asJsonObject
        assertEquals("张三" to 0, real["realName"].asString to real["status"].asInt)
        // Downloading the front photo and finding width 40 shows the server stored the picked
        // image.
        val pos = URL(real["pos"].asString).openStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(40, pos.width)
        // Refreshes the real-name state in the shared view model, so a newly built screen shows
        // the pending label.
        AppContext.userViewModel.getRealName()
        val again = Robolectric.buildActivity(CertActivity::class.java).setup().get()
        assertTrue(AppHost.waitFor { again.findViewById<TextView>(R.id.sureBtn).text.toString() == "待审核" })
    }

    /** A picked avatar is uploaded and the reloaded profile points at it. */
    @Test fun avatar() {
        val a = Accounts.create()
        val info = open<UserInfoActivity>(a)
        // The avatar before the pick, so the wait can tell when the reloaded profile points
        // somewhere new.
        val before = AppContext.userViewModel.userInfoEntity.value?.avatar
        pick(info, R.id.headRl, photo(info, Color.BLUE))
        assertTrue(AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "个人头像修改成功" && AppContext.userViewModel.userInfoEntity.value?.avatar != before })
        val url = AppContext.userViewModel.userInfoEntity.value!!.avatar
        assertEquals(40, URL(url).openStream().use { BitmapFactory.decodeStream(it) }.width)
    }

    /** A new phone needs its code; the code button counts down; the phone changes on the server. */
    @Test fun changePhone() {
        val a = Accounts.create()
        val change = open<ChangePhoneActivity>(a)
        // A new number made of 139 and a's last eight digits.
        val phone = "139" + a.phone.takeLast(8)
        change.findViewById<View>(R.id.sureBtn).performClick()
        assertTrue(AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "请输入手机号码" })
        change.findViewById<EditText>(R.id.phoneEt).setText(phone)
        val get = change.findViewById<TextView>(R.id.getCodeBtn)
        get.performClick()
        // Sending a code starts the countdown at 60 s and disables the button; the next wait
        // advances in 5000 ms steps until it resets and is clickable again.
        assertTrue(AppHost.waitFor { get.text.toString() == "60s重新发送" && !get.isClickable })
        assertTrue(AppHost.waitFor(stepMs = 5000) { get.text.toString() == "重新发送" && get.isClickable })
        // The code the server last sent to the new number.
        change.findViewById<EditText>(R.id.codeEt).setText(AppHost.server.lastCode(phone))
        change.findViewById<View>(R.id.sureBtn).performClick()
        assertTrue(AppHost.waitFor { change.isFinishing && AppContext.userViewModel.userInfoEntity.value?.phoneNumber == phone })
        assertEquals(phone, call("GET", "fit/member/info", a.token)!!.asJsonObject["phoneNumber"].asString)
    }

    /** My VIP page lists whom I invited. */
    @Test fun vip() {
        val a = Accounts.create()
        // a's invite code; the two accounts created with it are the ones the VIP page must list.
        val invite = call("GET", "fit/member/info", a.token)!!.asJsonObject["inviteCode"].asString
        val (b, c) = List(2) { Accounts.create(invite) }
        val vip = open<MyVipActivity>(a)
        assertTrue(AppHost.waitFor { text(vip.window.decorView, R.id.invitationCountTv) == "共邀请了 2 人" })
        assertEquals(setOf(b.nick, c.nick), Accounts.rows<FriendEntity>(vip.findViewById(R.id.invitationRv)).map { it.nickName }.toSet())
    }

    /** Help opens from the mine tab and shows the help page in a web view (the host's WebView loads nothing). */
    @Test fun help() {
        val main = open<MainActivity>(Accounts.create())
        main.findViewById<ViewPager2>(R.id.pager).currentItem = 3
        // The help button sits on the mine tab, page 3, found under tag "f3".
        Accounts.fragment(main.supportFragmentManager, "f3").requireView().findViewById<View>(R.id.helpBtn).performClick()
        val help = Accounts.started(main, Help1Activity::class.java)!!
        // The WebView is the first child put into webFl; only the URL it was asked to load is
        // checked.
        val web = help.findViewById<FrameLayout>(R.id.webFl).getChildAt(0) as WebView
        assertTrue(shadowOf(web).lastLoadedUrl.endsWith("/help/"))
    }
}
