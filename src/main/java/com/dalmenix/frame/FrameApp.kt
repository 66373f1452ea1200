package com.dalmenix.frame

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import com.dalmenix.frame.utils.ActivityStackManager

/**
 * 应用基类：持有全局 ViewModel，并记录打开的 Activity
 */
open class FrameApp : Application(), ViewModelStoreOwner {
    companion object {
        /**
         * Set in onCreate; toasts use it when no context is given.
         */
        lateinit var appContext: Context
            private set
    }

    private val mAppViewModelStore = ViewModelStore()

    private val mAppViewModelProvider by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        registerActivityLifecycleCallbacks(ActivityStackManager)
    }

    override fun getViewModelStore(): ViewModelStore = mAppViewModelStore

    /**
     * View models from this provider live as long as the application.
     */
    fun getAppViewModelProvider(): ViewModelProvider = mAppViewModelProvider
}
