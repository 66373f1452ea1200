package com.dalmenix.frame.launcher

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

/**
 * 启动 Activity 并把结果交给本次 launch 的回调。
 * Must be created before the activity is started (e.g. as a property initializer).
 */
class StartActivityLauncher(private val activity: ComponentActivity) {
    private var mCallback: Callback2<Int, Intent>? = null

    private val mLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val callback = mCallback
        mCallback = null
        callback?.onCallback(it.resultCode, it.data)
    }

    fun launch(clazz: Class<out Activity>, bundle: Bundle?, callback: Callback2<Int, Intent>) {
        mCallback = callback
        val intent = Intent(activity, clazz)
        bundle?.let { intent.putExtras(it) }
        mLauncher.launch(intent)
    }
}
