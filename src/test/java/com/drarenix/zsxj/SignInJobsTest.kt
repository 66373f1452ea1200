/*
 * Robolectric tests walk the start and sign-in flows: splash consent and countdown, password and
 * SMS login, WeChat login, register, password reset, profile setup and an expired session. Screens
 * are built through start, so down can tear them down in reverse, and background work is awaited
 * with AppHost.waitFor while timers are moved on with idle on the main looper's clock. Accounts
 * and SMS codes come from the test server, over HTTP in api and through AppHost.server.lastCode.
 * An uncaught exception on any thread is collected in crashes and fails the test in down.
 */
package com.drarenix.zsxj

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.entity.SetInfoEntity
import com.drarenix.zsxj.ui.SplashActivity
import com.drarenix.zsxj.ui.login.BindPhoneActivity
import com.drarenix.zsxj.ui.login.ForgotPasswordActivity
import com.drarenix.zsxj.ui.login.LoginActivity
import com.drarenix.zsxj.ui.login.RegisterActivity
import com.drarenix.zsxj.ui.login.SetInfoOneActivity
import com.drarenix.zsxj.ui.login.SetInfoThreeActivity
import com.drarenix.zsxj.ui.login.SetInfoTwoActivity
import com.drarenix.zsxj.ui.main.MainActivity
import com.drarenix.zsxj.ui.mine.WebActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.qmuiteam.qmui.span.QMUITouchableSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** Start and sign-in, run through the app's screens against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {
    /**
     * 138 plus a random eight-digit part gives an eleven-digit number such as 13812345678, fresh
     * for each test instance.
     */
    private val phone = "138" + (10_000_000..99_999_999).random()

    /**
     * Written from whatever thread crashes, so a thread-safe list is used.
     */
    private val crashes = CopyOnWriteArrayList<Throwable>()

    @Before
    fun up() {
        AppHost.server
        // Replaces the default handler, so a crash is recorded and checked in down.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
    }

    private val built = mutableListOf<ActivityController<*>>()
    /**
     * Keeps every controller so down can pause, stop and destroy the screen.
     */
    private fun <T : Activity> start(c: Class<T>, i: Intent? = null): T = Robolectric.buildActivity(c, i).also { built += it }.setup().get()

    /** Ends the test's screens and app-wide view models as the process would, so no work of one test reaches the next; no thread crashed. */
    @After
    fun down() {
        // Newest screen first; runCatching because a screen may already be finished or destroyed.
        built.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        AppHost.down()
        assertEquals("no thread of the app may crash", listOf<Throwable>(), crashes)
    }
    /**
     * Advances the main looper by ms and runs what falls due; 0 runs only what is due now.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.type(id: Int, s: String) = findViewById<TextView>(id).setText(s)
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The activity [from] asked Android to start, waited for while background work runs. */
    private fun started(from: Activity, cls: Class<*>): Intent {
        var i: Intent? = null
        // nextStartedActivity removes the intent from the queue, so each started intent is seen
        // once; if the wait times out, the assert below fails on the null.
        AppHost.waitFor { i = shadowOf(from).nextStartedActivity; i != null }
        assertEquals(cls.name, i?.component?.className)
        return i!!
    }

    private fun open(i: Intent) = start(Class.forName(i.component!!.className).asSubclass(Activity::class.java), i)
    private fun toast(msg: String) = assertTrue(msg, AppHost.waitFor { ShadowToast.getTextOfLatestToast() == msg })

    /**
     * The base address comes from the zsxj.api.base system property; a body is sent only when json
     * is given, and an error status throws when the reply is read.
     */
    private fun api(method: String, path: String, json: String? = null): String {
        val c = URL(System.getProperty("zsxj.api.base") + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        return c.inputStream.bufferedReader().readText()
    }

    /** An account made on the server directly (the app's own register screen is tested apart). */
    private fun signUp(pw: String) {
        // A code must be sent before the server accepts the registration, and the reply must carry
        // code 0.
        api("GET", "fit/member/sendCode?phoneNumber=$phone")
        val code = AppHost.server.lastCode(phone)
        assertTrue(api("POST", "fit/member/reg", """{"nickName":"n$phone","phoneNumber":"$phone","code":"$code","password":"$pw"}""").contains("\"code\":0"))
    }

    private fun passwordLogin(a: Activity, pw: String) {
        // Without the agreement box checked the login button only toasts.
        a.findViewById<CheckBox>(R.id.agreementCb).isChecked = true
        a.type(R.id.phoneEt, phone)
        a.type(R.id.pwdEt, pw)
        a.click(R.id.loginBtn)
    }

    /** Sends a code from a screen's getCodeBtn and types it into its codeEt. */
    private fun code(a: Activity) {
        a.type(R.id.phoneEt, phone)
        a.click(R.id.getCodeBtn)
        // The code is read only after the sent toast, so the server has issued it.
        toast("短信发送成功请注意查收")
        a.type(R.id.codeEt, AppHost.server.lastCode(phone))
    }

    @Test
    fun job1_firstRunConsentCountsDownToLogin() {
        val a = start(SplashActivity::class.java)
        // Accepting the first-run dialog clears isFirst and starts the 5 s countdown.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.sureBtn).performClick()
        idle()
        assertFalse(CacheConstant.isFirst)
        assertEquals("5s跳过", a.text(R.id.closeTv))
        // 4100 ms on, the label reads 1s and nothing has started; one more second opens login and
        // finishes the splash.
        idle(4100)
        assertEquals("1s跳过", a.text(R.id.closeTv))
        assertNull(shadowOf(a).nextStartedActivity)
        idle(1000)
        started(a, LoginActivity::class.java)
        assertTrue(a.isFinishing)
        // The Umeng init failure toast must not appear.
        assertFalse("Umeng's init finds its asms companion", ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"))
    }

    @Test
    fun job1_cancelClosesAndAsksAgainNextStart() {
        val a = start(SplashActivity::class.java)
        // Cancelling finishes the splash, starts nothing even after 6 s, leaves isFirst true, and
        // the next splash asks again.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.cancelBtn).performClick()
        idle(6000)
        assertTrue(a.isFinishing)
        assertNull(shadowOf(a).nextStartedActivity)
        assertTrue(CacheConstant.isFirst)
        start(SplashActivity::class.java)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun job1_loggedInStartReachesMain() {
        signUp("pw123456")
        passwordLogin(start(LoginActivity::class.java), "pw123456")
        AppHost.waitFor { CacheConstant.token.isNotEmpty() }
        // Login and isFirst are set directly, as if setup were done, so the splash goes to main.
        CacheConstant.login = true
        CacheConstant.isFirst = false
        val a = start(SplashActivity::class.java)
        AppHost.waitFor(stepMs = 500) { a.isFinishing }
        val main = open(started(a, MainActivity::class.java))
        // Gives main 1500 ms in 100 ms steps to crash; the result is ignored, as down checks
        // crashes.
        AppHost.waitFor(1500, 100) { crashes.isNotEmpty() }
        assertFalse(main.isFinishing)
    }

    @Test
    fun job2_laterStartShowsPageThenSkipGoesOnOnce() {
        // A later start skips the dialog and shows the countdown at once.
        CacheConstant.isFirst = false
        val a = start(SplashActivity::class.java)
        assertTrue(AppHost.waitFor { a.findViewById<TextView>(R.id.closeTv)?.text?.toString() == "5s跳过" })
        // 2100 ms later the label reads 3s; skipping then opens login.
        idle(2100)
        assertEquals("3s跳过", a.text(R.id.closeTv))
        a.click(R.id.closeTv)
        started(a, LoginActivity::class.java)
        // After the skip the countdown must not start a second screen.
        idle(5000)
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun job3_passwordLoginStoresSessionAndAsksForProfile() {
        signUp("pw123456")
        val a = start(LoginActivity::class.java)
        passwordLogin(a, "pw123456")
        // A login without a finished profile opens SetInfoOne with a toast, stores token and uid,
        // and leaves the login flag false.
        started(a, SetInfoOneActivity::class.java)
        toast("请先完善个人信息")
        assertTrue(CacheConstant.token.isNotEmpty())
        assertTrue(CacheConstant.uid > 0)
        assertFalse(CacheConstant.login)
    }

    @Test
    fun job3_loginFormChecksAndServerRefusal() {
        signUp("pw123456")
        val a = start(LoginActivity::class.java)
        // Each click meets the next missing input in order: agreement, phone, password.
        a.click(R.id.loginBtn)
        toast("请先同意并阅读用户协议")
        a.findViewById<CheckBox>(R.id.agreementCb).isChecked = true
        a.click(R.id.loginBtn)
        toast("请输入用户手机号码")
        a.type(R.id.phoneEt, phone)
        a.click(R.id.loginBtn)
        toast("请输入用户登录密码")
        // After pwdRb the missing field is the SMS code; after phoneRb a wrong password is sent
        // and the server refuses it, storing no token.
        a.click(R.id.pwdRb)
        a.click(R.id.loginBtn)
        toast("请输入短信验证码")
        a.click(R.id.phoneRb)
        a.type(R.id.pwdEt, "wrong")
        a.click(R.id.loginBtn)
        toast("手机号或密码错误")
        assertNull(shadowOf(a).nextStartedActivity)
        assertEquals("", CacheConstant.token)
    }

    @Test
    fun job4_smsCodeLoginWithSixtySecondCountdown() {
        signUp("pw123456")
        val a = start(LoginActivity::class.java)
        a.click(R.id.pwdRb)
        code(a)
        idle()
        // Sending the code starts a 60 s countdown that disables the button; 61 s later it reads
        // resend and is clickable again.
        assertEquals("60s重新发送", a.text(R.id.getCodeBtn))
        assertFalse(a.findViewById<TextView>(R.id.getCodeBtn).isClickable)
        a.findViewById<CheckBox>(R.id.agreementCb).isChecked = true
        a.click(R.id.loginBtn)
        started(a, SetInfoOneActivity::class.java)
        assertTrue(CacheConstant.token.isNotEmpty())
        idle(61_000)
        assertEquals("重新发送", a.text(R.id.getCodeBtn))
        assertTrue(a.findViewById<TextView>(R.id.getCodeBtn).isClickable)
    }

    @Test
    fun job5_weChatLoginThenBindPhone() {
        val login = start(LoginActivity::class.java)
        login.findViewById<CheckBox>(R.id.agreementCb).isChecked = true
        // The host has no WeChat, so the app toasts; the answers are then fed in directly.
        login.click(R.id.wxLoginIv)
        toast("请先安装微信")
        // A cancelled answer starts nothing; an ERR_OK answer for an unknown number leads to
        // BindPhone.
        Accounts.wxAnswer(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL; state = "zsxj_auth" })
        idle(1000)
        assertNull(shadowOf(login).nextStartedActivity)
        Accounts.wxAnswer(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wx$phone"; state = "zsxj_auth" })
        val bind = open(started(login, BindPhoneActivity::class.java))
        code(bind)
        bind.click(R.id.sureBtn)
        started(bind, MainActivity::class.java)
        // Binding the phone opens main, sets the login flag and finishes the login screen.
        assertTrue(CacheConstant.login)
        assertTrue(login.isFinishing)
    }

    @Test
    fun job6_registerThenBackToLogin() {
        val login = start(LoginActivity::class.java)
        login.click(R.id.registerTv)
        val a = open(started(login, RegisterActivity::class.java))
        a.type(R.id.userEt, "n$phone")
        code(a)
        a.type(R.id.pwdEt, "pw123456")
        // Mismatched passwords are refused before the matching pair registers.
        a.type(R.id.pwdAgainEt, "pw654321")
        a.findViewById<CheckBox>(R.id.agreementCb).isChecked = true
        a.click(R.id.registerBtn)
        toast("请输入确认两次密码是否一致")
        a.type(R.id.pwdAgainEt, "pw123456")
        a.click(R.id.registerBtn)
        // The success dialog appears after the server replies, so the test waits for its close
        // button.
        assertTrue(AppHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.closeIv) != null })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.closeIv).performClick()
        toast("注册成功请重新登录")
        assertTrue(a.isFinishing)
        passwordLogin(login, "pw123456")
        started(login, SetInfoOneActivity::class.java)
    }

    @Test
    fun job7_forgotPasswordThenLoginWithNewOne() {
        signUp("old12345")
        val login = start(LoginActivity::class.java)
        login.click(R.id.forgotPwdTv)
        // Resetting with a code finishes the screen, and the new password then logs in.
        val a = open(started(login, ForgotPasswordActivity::class.java))
        code(a)
        a.type(R.id.pwdEt, "new12345")
        a.type(R.id.pwdAgainEt, "new12345")
        a.click(R.id.sureBtn)
        toast("密码找回成功请重新登录")
        assertTrue(a.isFinishing)
        passwordLogin(login, "new12345")
        started(login, SetInfoOneActivity::class.java)
    }

    @Test
    fun job8_profileSetupThenMainAndNextLoginGoesStraightToMain() {
        signUp("pw123456")
        val login = start(LoginActivity::class.java)
        passwordLogin(login, "pw123456")
        val one = open(started(login, SetInfoOneActivity::class.java))
        one.click(R.id.manIv)
        one.click(R.id.nextBtn)
        val two = open(started(one, SetInfoTwoActivity::class.java))
        // Next on screen two without choosing a date passes gender M and date 2022-11-28 to screen
        // three in set_info.
        two.click(R.id.nextBtn)
        val i = started(two, SetInfoThreeActivity::class.java)
        assertEquals(SetInfoEntity("M", "2022-11-28"), i.getParcelableExtra<SetInfoEntity>("set_info"))
        val three = open(i)
        three.type(R.id.heightEt, "172")
        three.type(R.id.weightEt, "63")
        three.click(R.id.nextBtn)
        // Finishing setup opens main and sets login; a later password login goes straight to main.
        started(three, MainActivity::class.java)
        assertTrue(CacheConstant.login)
        val again = start(LoginActivity::class.java)
        passwordLogin(again, "pw123456")
        started(again, MainActivity::class.java)
    }

    @Test
    fun job9_agreementAndPrivacyLinksOpenWebPages() {
        val login = start(LoginActivity::class.java)
        login.click(R.id.agreementTv)
        // The agreement link opens WebActivity with the agreement page's URL in key_url.
        assertEquals("http://203.0.113.10:8080/agree/", started(login, WebActivity::class.java).getStringExtra("key_url"))
        val splash = start(SplashActivity::class.java)
        val tv = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.privacyTv)
        // Each touchable span in the privacy text is clicked in turn, and each must open
        // WebActivity: agreement first, then the privacy policy.
        val spans = (tv.text as Spanned).let { t -> t.getSpans(0, t.length, QMUITouchableSpan::class.java) }
        val urls = spans.map { it.onSpanClick(tv); started(splash, WebActivity::class.java).getStringExtra("key_url") }
        assertEquals(listOf("http://203.0.113.10:8080/agree/", "http://203.0.113.10:8080/PrivacyPolicy/"), urls)
    }

    @Test
    fun handleRequest401_expiredSessionOpensLogin() {
        // The server does not accept this token, so saving the profile is refused; the app opens
        // login and clears token and login flag.
        CacheConstant.token = "expired"
        // The intent carries set_info, which screen three reads.
        val a = start(SetInfoThreeActivity::class.java, Intent(AppContext.context, SetInfoThreeActivity::class.java).putExtra("set_info", SetInfoEntity("F", "1990-01-01")))
        a.type(R.id.heightEt, "160")
        a.type(R.id.weightEt, "50")
        a.click(R.id.nextBtn)
        started(a, LoginActivity::class.java)
        assertEquals("", CacheConstant.token)
        assertFalse(CacheConstant.login)
    }
}
