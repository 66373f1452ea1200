/*
 * Drives the message screen's four tabs. Each test creates fresh accounts, sends requests from the
 * others through the server, then signs in as the receiver. open picks a tab by its radio button
 * and returns the list of that tab's fragment. From Accounts, rows, clickIn and confirm read rows,
 * press a button in a row and confirm the dialog that follows. Checks look at both the list and
 * the server's records.
 */
package com.drarenix.zsxj

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.drarenix.zsxj.ui.guard.FriendDetailActivity
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIChatActivity
import org.robolectric.RuntimeEnvironment
import androidx.recyclerview.widget.RecyclerView
import com.drarenix.zsxj.Accounts.call
import com.drarenix.zsxj.Accounts.clickIn
import com.drarenix.zsxj.Accounts.confirm
import com.drarenix.zsxj.Accounts.rows
import com.drarenix.zsxj.entity.http.FollowFriendEntity
import com.drarenix.zsxj.entity.http.FriendEntity
import com.drarenix.zsxj.entity.http.NotificationEntity
import com.drarenix.zsxj.ui.message.MessageActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The message screen's tabs, signed in as one account while others act through the server. */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest {
    /**
     * Starting the server before each test sets the API base the app reads.
     */
    @Before fun server() { AppHost.server }
    /** Ends the test's screens and the app-wide view models' work, which would otherwise run on into the next test. */
    @After fun down() = AppHost.down()

    /**
     * tab indexes 0 to 3 follow the radio buttons in order: system, friend messages, friend
     * requests, guard requests. tag must be the tag that tab's fragment is added under.
     */
    private fun open(a: Accounts.Acct, tab: Int, tag: String): RecyclerView {
        Accounts.signIn(a)
        val activity = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        activity.findViewById<View>(listOf(R.id.systemMessageRb, R.id.friendMessageRb, R.id.friendApplyRb, R.id.followApplyRb)[tab]).performClick()
        return Accounts.fragment(activity.supportFragmentManager, tag).requireView().findViewById(R.id.listRv)
    }

    /** A friend request leaves a system notice; deleting its row removes it on the server and reloads the list; a failed refresh ends. */
    @Test fun systemNotices() {
        val (a, b) = List(2) { Accounts.create() }
        // b's friend request to a is what produces the system notice.
        call("POST", "friend/apply?friendMemberId=${a.id}", b.token)
        val rv = open(a, 0, "system")
        assertTrue(AppHost.waitFor { rows<NotificationEntity>(rv).map { it.title } == listOf("好友申请") })
        clickIn(rv, 0, R.id.deleteBtn)
        assertTrue(AppHost.waitFor { rows<NotificationEntity>(rv).isEmpty() })
        assertEquals("通知删除成功", ShadowToast.getTextOfLatestToast())
        // After the delete, the server has no notification left for a.
        assertEquals(0, call("GET", "notification", a.token)!!.asJsonArray.size())
        call("DELETE", "fit/member", a.token) // the account ends elsewhere, so the next load fails
        // The list's parent is the refresh layout; autoRefresh puts it in a refreshing state at
        // once.
        val refresh = rv.parent as SmartRefreshLayout
        refresh.autoRefresh()
        assertNotEquals(RefreshState.None, refresh.state)
        // Stepping the clock by 100 ms lets the layout's animations finish; the failing load must
        // still bring it back to None.
        assertTrue(AppHost.waitFor(stepMs = 100) { refresh.state == RefreshState.None })
    }

    /** Requests are listed without a toast; agree makes friends and shows the row handled, ignore drops it. */
    @Test fun friendRequests() {
        val (a, b, c) = List(3) { Accounts.create() }
        call("POST", "friend/apply?friendMemberId=${a.id}", b.token)
        call("POST", "friend/apply?friendMemberId=${a.id}", c.token)
        val rv = open(a, 2, "apply")
        // Newest first: c asked after b, so c is row 0.
        assertTrue(AppHost.waitFor { rows<FriendEntity>(rv).map { it.nickName } == listOf(c.nick, b.nick) })
        // Loading the list must not raise a success toast.
        assertNotEquals("操作成功", ShadowToast.getTextOfLatestToast())
        clickIn(rv, 1, R.id.agreeBtn)
        confirm(R.id.sureBtn)
        // The agreed row stays in place with applyType 1, its agree button hidden and its state
        // text shown.
        assertTrue(AppHost.waitFor { rows<FriendEntity>(rv).getOrNull(1)?.applyType == 1 })
        assertEquals(1, Accounts.friend(a, b)["friendTypeStatus"].asInt)
        assertEquals(View.GONE, Accounts.inRow(rv, 1, R.id.agreeBtn).visibility)
        assertEquals(View.VISIBLE, Accounts.inRow(rv, 1, R.id.stateTv).visibility)
        // Ignoring c removes the row entirely and leaves the pair unrelated (status 0).
        clickIn(rv, 0, R.id.ignoreBtn)
        confirm(R.id.sureBtn)
        assertTrue(AppHost.waitFor { rows<FriendEntity>(rv).map { it.nickName } == listOf(b.nick) })
        assertEquals(0, Accounts.friend(a, c)["friendTypeStatus"].asInt)
    }

    /** Agreeing to a guard request links the two and shows NewGuardDialog, which closes after 5 s; ignoring links none. */
    @Test fun guardRequests() {
        val (a, b, c) = List(3) { Accounts.create() }
        Accounts.befriend(b, a); Accounts.befriend(c, a)
        // b and c are already friends of a and each now sends a guard request to a.
        call("POST", "member/follow/${a.id}", b.token)
        call("POST", "member/follow/${a.id}", c.token)
        val rv = open(a, 3, "follow")
        assertTrue(AppHost.waitFor { rows<FollowFriendEntity>(rv).map { it.nickName } == listOf(c.nick, b.nick) })
        clickIn(rv, 1, R.id.agreeBtn)
        confirm(R.id.sureBtn)
        // NewGuardDialog is recognised by its close icon after the confirm.
        assertTrue(AppHost.waitFor { Accounts.dialog()?.findViewById<View>(R.id.closeIv) != null })
        val newGuard = Accounts.dialog()!!
        // With 1 s clock steps, the dialog's 5 s timer fires within a few loops and closes it with
        // no tap.
        assertTrue(AppHost.waitFor(stepMs = 1000) { !newGuard.isShowing })
        // Unlike friend requests, an agreed guard request leaves the list.
        assertTrue(AppHost.waitFor { rows<FollowFriendEntity>(rv).map { it.nickName } == listOf(c.nick) })
        // Status 3 marks friends with a guard link. Ignoring c leaves status 1, and no new dialog
        // appears.
        assertEquals(3, Accounts.friend(a, b)["friendTypeStatus"].asInt)
        clickIn(rv, 0, R.id.ignoreBtn)
        confirm(R.id.sureBtn)
        assertTrue(AppHost.waitFor { rows<FollowFriendEntity>(rv).isEmpty() })
        assertEquals(1, Accounts.friend(a, c)["friendTypeStatus"].asInt)
        assertFalse(newGuard.isShowing)
    }

    /** Signing in logs in to IM; a chat opened from a friend's details is listed in the conversations tab. */
    @Test fun chatAndConversations() {
        val (a, b) = List(2) { Accounts.create() }
        Accounts.befriend(b, a)
        // Logging out of IM first makes the wait below see the login this sign-in makes, not one
        // left by an earlier test.
        TUILogin.logout(object : TUICallback() { override fun onSuccess() {}; override fun onError(code: Int, msg: String?) {} })
        Accounts.signIn(a)
        assertTrue(AppHost.waitFor { TUILogin.getLoginUser() == a.id.toString() })
        val intent = Intent(RuntimeEnvironment.getApplication(), FriendDetailActivity::class.java).putExtra("memberId", b.id)
        val d = Robolectric.buildActivity(FriendDetailActivity::class.java, intent).setup().get()
        assertTrue(AppHost.waitFor { Accounts.texts(d.window.decorView).contains("昵称：${b.nick}") })
        d.findViewById<View>(R.id.sendMessageBtn).performClick()
        // The chat activity is started from the application context, so it is looked up there; its
        // intent carries b's id as the chat id.
        val chat = Accounts.started(RuntimeEnvironment.getApplication(), TUIChatActivity::class.java)!!
        assertEquals(b.id.toString(), chat.intent.getStringExtra(TUIChatActivity.CHAT_ID))
        (Accounts.byText(chat.window.decorView, "发送")!!.parent as ViewGroup).getChildAt(0).let { (it as EditText).setText("你好") }
        Accounts.byText(chat.window.decorView, "发送")!!.performClick()
        // In a fresh message screen, the friend tab must show the conversation with b's nickname
        // and the last message on two lines.
        val activity = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.friendMessageRb).performClick()
        val list = Accounts.fragment(activity.supportFragmentManager, "friend").requireView()
        assertEquals(listOf("${b.nick}\n你好"), Accounts.texts(list))
    }
}
