package com.drarenix.zsxj

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drarenix.zsxj.Accounts.rows
import com.drarenix.zsxj.adapter.FriendGridAdapter
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.entity.http.FriendEntity
import com.drarenix.zsxj.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Jobs 26–31: guard, friends and their maps, signed in as one account while others act through the server. */
@RunWith(RobolectricTestRunner::class)
class FriendsJobsTest {
    @Before fun server() { AppHost.server }

    /** Job 26: the contacts tab lists whom I guard, who guards me and my friends, own entry first; search; list/grid. */
    @Test fun lists() {
        val (a, b, c) = List(3) { Accounts.create() }
        Accounts.befriend(b, a); Accounts.befriend(c, a)
        Accounts.guard(a, b); Accounts.guard(c, a)
        Accounts.signIn(a)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(AppHost.waitFor { AppContext.userViewModel.userInfoEntity.value?.memberId == a.id })
        main.findViewById<ViewPager2>(R.id.pager).currentItem = 1
        val guard1 = Accounts.fragment(main.supportFragmentManager, "f1")
        fun rv(tag: String) = Accounts.fragment(guard1.childFragmentManager, tag).requireView().findViewById<RecyclerView>(R.id.guardRv)
        fun names(tag: String) = rows<FriendEntity>(rv(tag)).map { it.nickName }
        assertTrue(AppHost.waitFor { names("MyGuard") == listOf(a.nick, b.nick) })
        guard1.requireView().findViewById<View>(R.id.guardMineRb).performClick()
        assertTrue(AppHost.waitFor { names("GuardMine") == listOf(a.nick, c.nick) })
        guard1.requireView().findViewById<View>(R.id.myFriendsRb).performClick()
        assertTrue(AppHost.waitFor { names("MyFriends").size == 3 && names("MyFriends")[0] == a.nick })
        val friends = Accounts.fragment(guard1.childFragmentManager, "MyFriends").requireView()
        friends.findViewById<EditText>(R.id.searchEt).setText(c.nick)
        assertTrue(AppHost.waitFor { names("MyFriends") == listOf(a.nick, c.nick) })
        val tag = CacheConstant.friendTag
        friends.findViewById<View>(R.id.menuIv).performClick()
        AppHost.waitFor { true }
        assertEquals(1 - tag, CacheConstant.friendTag)
        // The toggle reaches every tab through event_friends_list, keeping each tab's rows.
        listOf("MyGuard", "GuardMine", "MyFriends").forEach { assertEquals(tag == 0, rv(it).adapter is FriendGridAdapter) }
        assertEquals(listOf(a.nick, b.nick), names("MyGuard"))
        assertEquals(listOf(a.nick, c.nick), names("MyFriends"))
    }
}
