package com.drarenix.zsxj

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.dalmenix.frame.utils.ActivityStackManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** The host's side of a run: the server stand-in on 127.0.0.1 and the app pointed at it, as the README's start does. */
object AppHost {
    val server: StubServer by lazy {
        StubServer.start(0).also {
            System.setProperty("zsxj.api.base", "http://127.0.0.1:${it.port()}/prod-api/")
            System.setProperty("zsxj.oss.endpoint", "http://127.0.0.1:${it.port()}")
        }
    }

    /** Runs the main looper (and its clock, by [stepMs]) until [done] holds; background work runs meanwhile. */
    fun waitFor(timeoutMs: Long = 10_000, stepMs: Long = 0, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            val looper = shadowOf(Looper.getMainLooper())
            if (stepMs > 0) looper.idleFor(Duration.ofMillis(stepMs)) else looper.idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /**
     * Ends the screens a test left open and the app-wide view models, as the process's end would:
     * a screen left resumed would still answer the next test's app-wide events.
     */
    fun down() {
        while (true) {
            val screen = ActivityStackManager.getCurrentActivity() ?: break
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen)
            check(ActivityStackManager.getCurrentActivity() !== screen)
        }
        AppContext.mAppContext.viewModelStore.clear()
    }

    /** Starts the activity [from] asked Android to start, as Android would, or null if it asked none. */
    fun follow(from: Activity): Activity? {
        val intent: Intent = shadowOf(from).nextStartedActivity ?: return null
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The texts a user sees in [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString(), view.hint?.toString() ?: "").filter { it.isNotBlank() }.take(1)
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
