/*
 * Keeps the live activities in creation order, adding each on create and removing it on destroy,
 * so the last entry is the newest one not yet destroyed. The finishing helpers only call finish,
 * and entries leave the list later, when each activity's onDestroy callback arrives.
 */
package com.dalmenix.frame.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Activity 栈管理，由 FrameApp 注册的生命周期回调维护
 */
object ActivityStackManager : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()

    fun getCurrentActivity(): Activity? = activities.lastOrNull()

    fun backToPreviousActivity() {
        getCurrentActivity()?.finish()
    }

    fun finishActivity(clazz: Class<out Activity>) {
        // Matches the exact class, so subclasses are not finished.
        activities.filter { it.javaClass == clazz }.forEach { it.finish() }
    }

    fun finishAllActivity() {
        activities.toList().forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
