/*
 * Android Application subclass that publishes process-wide singletons through its companion
 * object. attachBaseContext stores the base context, onCreate stores the instance and sets up two
 * SDKs, and initViewModel fills the three view-model fields. The instance initializer registers
 * the default SmartRefreshLayout header and footer factories when the Application object is
 * constructed. initViewModel reads context, so it needs attachBaseContext to have run first.
 * resetDatabase needs initViewModel to have run, since reading an unassigned lateinit field throws
 * UninitializedPropertyAccessException.
 */
package com.drarenix.zsxj

import android.content.Context
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.data.database.AppDatabase
import com.drarenix.zsxj.vm.AppViewModel
import com.drarenix.zsxj.vm.BleViewModel
import com.drarenix.zsxj.vm.UserViewModel
import com.clj.fastble.FastBle
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.dalmenix.frame.FrameApp
import com.umeng.commonsdk.UMConfigure

class AppContext : FrameApp() {
    companion object {
        /**
         * Holds the base context passed to attachBaseContext, not the Application object itself.
         */
        lateinit var context: Context
        lateinit var appViewModel: AppViewModel
        lateinit var userViewModel: UserViewModel
        lateinit var bleViewModel: BleViewModel
        lateinit var mAppContext: AppContext
    }

    init {
        // The header factory also sets the layout's primary colours each time it builds a header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context, layout: RefreshLayout ->
            layout.setPrimaryColorsId(
                R.color.appBgColor,
                R.color.appFontColor
            )
            ClassicsHeader(context)
        }

        SmartRefreshLayout.setDefaultRefreshFooterCreator { context: Context, _: RefreshLayout ->
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Assigned before onCreate runs, so code that reads context from onCreate onward sees it.
        Companion.context = base
    }

    override fun onCreate() {
        super.onCreate()
        mAppContext = this
        // 蓝牙初始化
        FastBle.init(this)
        // 友盟初始化
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "test")
    }

    /**
     * The database is reset for CacheConstant.uid before the view models are fetched and told to
     * reset. A repeat call reassigns all three fields.
     */
    fun initViewModel() {
        AppDatabase.reset(context, CacheConstant.uid)

        appViewModel = getAppViewModelProvider()[AppViewModel::class.java]
        userViewModel = getAppViewModelProvider()[UserViewModel::class.java]
        bleViewModel = getAppViewModelProvider()[BleViewModel::class.java]

        appViewModel.resetDatabase()
        bleViewModel.resetDatabase()
    }

    /**
     * Unlike initViewModel, this leaves AppDatabase and userViewModel untouched and only resets
     * the app and BLE view models.
     */
    fun resetDatabase() {
        appViewModel.resetDatabase()
        bleViewModel.resetDatabase()
    }
}
