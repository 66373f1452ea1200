/*
 * Shows short toasts through the application context, posting to the main thread when called from
 * another thread; the one-argument form needs FrameApp.onCreate to have set appContext.
 */
package com.dalmenix.frame.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import com.dalmenix.frame.FrameApp

object ToastUtils {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun showToast(msg: String?) {
        showToast(FrameApp.appContext, msg)
    }

    /**
     * Callable from any thread: the toast is shown on the main thread.
     */
    fun showToast(context: Context, msg: String?) {
        // Null or empty text shows nothing.
        if (msg.isNullOrEmpty()) return
        // Falls back to the given context when it has no application context.
        val appContext = context.applicationContext ?: context
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show() }
        }
    }
}
