package com.drarenix.zsxj

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.wxapi.WXEntryActivity
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import kotlin.random.Random

/** Accounts on the server stand-in, made through its API as the app makes them (sendCode → code → reg → login). */
object Accounts {
    class Acct(val phone: String, val nick: String, val token: String, val id: Int)

    /** One API call; fails the test unless the server answers code 0. Returns the reply's data. */
    fun call(method: String, path: String, token: String? = null, json: String? = null): JsonElement? {
        val o = reply(method, path, token, json)
        check(o["code"].asInt == 0) { "$method $path: $o" }
        return o["data"]
    }

    /** One API call's whole reply. */
    fun reply(method: String, path: String, token: String? = null, json: String? = null): JsonObject {
        val c = URL("http://127.0.0.1:${AppHost.server.port()}/prod-api/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        val body = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
        return JsonParser.parseString(body).asJsonObject
    }

    fun create(invite: String? = null): Acct {
        val phone = "138" + "%08d".format(Random.nextInt(100_000_000))
        val nick = "u" + phone.takeLast(7)
        call("GET", "fit/member/sendCode?phoneNumber=$phone")
        val code = AppHost.server.lastCode(phone)
        call("POST", "fit/member/reg", json = """{"nickName":"$nick","phoneNumber":"$phone","password":"pw123456","code":"$code","inviteCode":${invite?.let { "\"$it\"" }}}""")
        val d = call("POST", "fit/member/login", json = """{"phoneNumber":"$phone","password":"pw123456"}""")!!.asJsonObject
        return Acct(phone, nick, d["token"].asString, d["memberId"].asInt)
    }

    /** [from] asks [to] to be friends and [to] agrees. */
    fun befriend(from: Acct, to: Acct) {
        call("POST", "friend/apply?friendMemberId=${to.id}", from.token)
        val apply = call("GET", "friend/apply", to.token)!!.asJsonArray.first { it.asJsonObject["memberId"].asInt == from.id }
        call("PUT", "friend/apply/${apply.asJsonObject["applyId"].asInt}?applyType=1", to.token)
    }

    /** [who] asks to guard [whom] and [whom] agrees. */
    fun guard(who: Acct, whom: Acct) {
        call("POST", "member/follow/${whom.id}", who.token)
        val apply = call("GET", "member/follow", whom.token)!!.asJsonArray.first { it.asJsonObject["memberId"].asInt == who.id }
        call("PUT", "member/follow/${apply.asJsonObject["applyId"].asInt}?applyStatus=1", whom.token)
    }

    /** What [a] sees of [other]: the friend entry from `member/friend/{id}`. */
    fun friend(a: Acct, other: Acct): JsonObject = call("GET", "member/friend/${other.id}", a.token)!!.asJsonObject

    /** Signs the app in as [a], setting what LoginViewModel sets, and loads the user as the main screen does. */
    fun signIn(a: Acct) {
        CacheConstant.token = a.token
        CacheConstant.uid = a.id
        AppContext.mAppContext.initViewModel()
        AppContext.userViewModel.getUserInfo()
        assertTrue(AppHost.waitFor { AppContext.userViewModel.userInfoEntity.value?.memberId == a.id })
    }

    /** The fragment under [tag] once the host has added it. */
    fun fragment(fm: FragmentManager, tag: String): Fragment {
        var f: Fragment? = null
        assertTrue("fragment $tag", AppHost.waitFor { f = fm.findFragmentByTag(tag); f?.view != null })
        return f!!
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> rows(rv: RecyclerView): List<T> = (rv.adapter as BaseQuickAdapter<T, *>).data

    /** Row [i] of [rv], laying the list out first as a frame would. */
    fun row(rv: RecyclerView, i: Int): View {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 720, 1440)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    fun inRow(rv: RecyclerView, i: Int, id: Int): View = row(rv, i).findViewById(id)

    /** The first view under [v] showing [text]. */
    fun byText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { byText(v.getChildAt(it), text) }
        else -> null
    }

    fun clickIn(rv: RecyclerView, i: Int, id: Int) { inRow(rv, i, id).performClick() }

    /** The [cls] activity [from] asked to start, started as Android would; other requests (permissions) are passed over. */
    fun <T : Activity> started(from: android.content.Context, cls: Class<T>): T? {
        while (true) {
            val i = (if (from is Activity) shadowOf(from).nextStartedActivity else shadowOf(from as android.app.Application).nextStartedActivity) ?: return null
            if (i.component?.className == cls.name) return Robolectric.buildActivity(cls, i).setup().get()
        }
    }

    /** The dialog shown last, or null. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Confirms the dialog shown last by its view [id]. */
    fun confirm(id: Int) {
        assertTrue("dialog", AppHost.waitFor { dialog() != null })
        dialog()!!.findViewById<View>(id).performClick()
    }

    fun texts(v: View?): List<String> = if (v == null) emptyList() else AppHost.texts(v)

    /** WeChat's answer delivered to the app's WXEntryActivity as the WeChat app delivers it. */
    fun wxAnswer(resp: BaseResp) {
        val content = "weixin://sendresp"
        val i = Intent(AppContext.context, WXEntryActivity::class.java).putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 1, "com.tencent.mm"))
        assertTrue(Robolectric.buildActivity(WXEntryActivity::class.java, i).setup().get().isFinishing)
    }
}
