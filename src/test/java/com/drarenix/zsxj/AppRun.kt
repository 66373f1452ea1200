/*
 * Walks the app under Robolectric against the local server, starting at SplashActivity and moving
 * on to each activity the current one starts. Each screen's windows are printed as text and saved
 * as PNGs under target/screens; the walk ends when a screen starts nothing, or after ten screens.
 */
package com.drarenix.zsxj

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.drarenix.zsxj.ui.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start: boots the app from its manifest, launches the launcher activity as Android would, follows the
 * activities it starts, and for each screen prints the activity's name and visible texts and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppRun {
    private val dir = File("target/screens").apply { mkdirs() }

    @Test
    fun start() {
        println("server stand-in on port ${AppHost.server.port()}")
        var activity: Activity? = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var n = 0
        while (activity != null && n < 10) {
            var next: Activity? = null
            // Moving the clock 200 ms per step lets delayed starts fire. The wait ends once an
            // activity has been started or the current one is finishing; if neither happens within
            // 8 s of real time, next stays null and the loop stops after showing this screen.
            AppHost.waitFor(8000, 200) { next = AppHost.follow(activity!!); next != null || activity!!.isFinishing }
            show(activity, ++n)
            activity = next
        }
    }

    private fun show(activity: Activity, n: Int) {
        // ShadowDialog keeps every dialog shown so far, so only those still showing are captured,
        // each after the activity's own window.
        val views = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        println("== screen $n: ${activity.javaClass.name}")
        views.forEachIndexed { i, v ->
            println(AppHost.texts(v).joinToString(" | ", if (i > 0) "  dialog: " else "  "))
            save(v, File(dir, "%02d-%s%s.png".format(n, activity.javaClass.simpleName, if (i > 0) "-dialog$i" else "")))
        }
    }

    private fun save(view: View, file: File) {
        // A view not yet laid out has zero size, so the fallback is 720×1440: the configured
        // w360dp-h720dp at xhdpi (2×).
        val w = view.width.takeIf { it > 0 } ?: 720
        val h = view.height.takeIf { it > 0 } ?: 1440
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  saved ${file.path}")
    }
}
