package com.drarenix.zsxj.mainjobs

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.view.ViewGroup
import com.qmuiteam.qmui.widget.popup.QMUIBasePopup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.clj.fastble.Band
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.AppHost
import com.drarenix.zsxj.R
import com.drarenix.zsxj.ui.login.LoginActivity
import com.drarenix.zsxj.ui.main.IndexFragment
import com.drarenix.zsxj.ui.main.MainActivity
import com.drarenix.zsxj.ui.mine.AddEquipmentActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/** A signed-in run of the app against the server and band stand-ins, for the main-shell, health and band tests. */
object Run {
    /** Calls the server stand-in as a client would; returns the envelope. */
    fun http(method: String, path: String, body: String? = null, token: String? = null): JsonObject {
        val c = URL("http://127.0.0.1:${AppHost.server.port()}/prod-api/$path").openConnection() as HttpURLConnection
        c.requestMethod = method
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (body != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(body.toByteArray()) }
        }
        return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
    }

    /** A new account with a complete profile, made through the server's own sign-up; returns its phone. */
    fun account(): String {
        val phone = "139" + (10_000_000 + (Math.random() * 89_999_999).toInt())
        http("GET", "fit/member/sendCode?phoneNumber=$phone")
        val code = AppHost.server.lastCode(phone)
        http("POST", "fit/member/reg", """{"nickName":"b$phone","phoneNumber":"$phone","password":"pw123456","code":"$code"}""")
        val token = http("POST", "fit/member/login", """{"phoneNumber":"$phone","password":"pw123456"}""")
            .getAsJsonObject("data").get("token").asString
        http("PUT", "fit/member", """{"gender":"M","birthday":"1990-05-01","height":"175","weight":"70"}""", token)
        return phone
    }

    /** Signs in through LoginActivity with a password and returns the MainActivity it opens. */
    fun main(phone: String = account()): MainActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.phoneEt).setText(phone)
        login.findViewById<EditText>(R.id.pwdEt).setText("pw123456")
        login.findViewById<android.widget.CheckBox>(R.id.agreementCb).isChecked = true
        login.findViewById<View>(R.id.loginBtn).performClick()
        var main: Activity? = null
        assertTrue(AppHost.waitFor { main = AppHost.follow(login); main != null })
        AppHost.waitFor(stepMs = 50) { AppContext.appViewModel.mMotionList.value?.size == 10 }
        return main as MainActivity
    }

    fun index(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<IndexFragment>().first()

    /** Adds the band by BLE scan (AddEquipmentActivity), as the user would, and waits for the link. */
    fun bind(): AddEquipmentActivity {
        val add = Robolectric.buildActivity(AddEquipmentActivity::class.java).setup().get()
        val rv = add.findViewById<RecyclerView>(R.id.equipmentRv)
        add.findViewById<View>(R.id.reSearchTv).performClick() // the scan on entry waits behind MainActivity's open PermissionX request (location, not granted here)
        assertTrue(AppHost.waitFor(stepMs = 300) { add.findViewById<TextView>(R.id.scanningTv).text == "扫描结束" })
        row(rv, 0).findViewById<View>(R.id.addBtn).performClick()
        assertTrue(AppHost.waitFor(stepMs = 100) { AppContext.bleViewModel.isConnected() })
        return add
    }

    /** Lays the screen out at once (the pager builds its pages in a layout pass). */
    fun layout(a: Activity) = a.window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1440, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 1440)
    }

    /** Opens the more-popup of the top bar in [root] and taps its item; [owner] keeps the popup as mPopupMore. */
    fun choose(owner: Any, root: View, item: Int) {
        root.findViewById<View>(R.id.topbarRight).performClick()
        val popup = owner.javaClass.getDeclaredField("mPopupMore").apply { isAccessible = true }.get(owner) as QMUIBasePopup<*>
        fun list(v: View): ListView? = v as? ListView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        val lv = list(popup.decorView)!!
        lv.performItemClick(lv.adapter.getView(item, null, lv), item, item.toLong())
    }

    fun row(rv: RecyclerView, i: Int): View = rowOrNull(rv, i)!!

    fun rowOrNull(rv: RecyclerView, i: Int): View? {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 720, rv.measuredHeight)
        return rv.findViewHolderForAdapterPosition(i)?.itemView
    }

    /** Pulls to refresh on the home tab: the band syncs its records. */
    fun sync(main: MainActivity) {
        index(main).requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        assertTrue(AppHost.waitFor(stepMs = 100) { (AppContext.bleViewModel.currentDataEvent.value?.step ?: 0) > 0 })
    }

    /** Runs [block] off the main thread (Room refuses main-thread queries). */
    fun <T> io(block: () -> T): T {
        var r: Result<T>? = null
        thread { r = runCatching(block) }.join()
        return r!!.getOrThrow()
    }

    /** The server stand-in's record of the member with this phone (read as its operator would). */
    fun member(phone: String): Any {
        val store = StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(AppHost.server)
        return synchronized(store) { store.javaClass.getDeclaredMethod("byPhone", String::class.java).apply { isAccessible = true }.invoke(store, phone) }
    }

    fun field(o: Any, name: String): Any? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    fun texts(a: Activity) = AppHost.texts(a.window.decorView)

    /** A new band with its own mac (the server keeps each band bound to one account across tests). */
    fun freshBand() { Band.current = Band().apply { mac = "C0:FF:EE:%02X:%02X:%02X".format(*Array(3) { (Math.random() * 256).toInt() }) } }
}
