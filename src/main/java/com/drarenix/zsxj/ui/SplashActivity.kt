/*
 * Launch screen: on first install it waits for privacy consent before starting the map and
 * analytics SDKs, then shows a bundled image; later launches fetch optional splash data and show
 * its image, or leave at once when there is none. Each splash shows a countdown on a skip label
 * and leaves for the main or login screen on finish or tap.
 */
package com.drarenix.zsxj.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.R
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.dialog.PrivacyDialog
import com.drarenix.zsxj.entity.http.LaunchPageEntity
import com.drarenix.zsxj.ui.login.LoginActivity
import com.drarenix.zsxj.ui.main.MainActivity
import com.amap.api.maps.MapsInitializer
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.dalmenix.frame.utils.TimeUtils
import com.umeng.commonsdk.UMConfigure

class SplashActivity : AppCompatActivity() {


    private val mSplashViewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        QMUIStatusBarHelper.translucent(this)
        if (CacheConstant.isFirst) {//第一次安装APP
            // Declining finishes the activity with no SDK started; isFirst stays true, so the
            // dialog shows again on the next launch.
            PrivacyDialog(this).setButton {
                if (it == 1) {//同意
                    initSdk()
                } else {
                    finish()
                }
            }.show()
        } else {
            initSdk()
        }
    }

    private fun initSdk() {
        //初始化高德SDK
        MapsInitializer.updatePrivacyShow(this, true, true)
        MapsInitializer.updatePrivacyAgree(this, true)
        //初始化友盟SDK
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null)
        // isFirst is cleared only here, after consent and SDK init, so the bundled first-run image
        // shows once.
        if (CacheConstant.isFirst) {
            CacheConstant.isFirst = false
            showFirst()
        } else {
            //请求是否有闪屏页信息
            mSplashViewModel.launchPage {
                if (it == null) {
                    toMain()
                } else {
                    showPage(it)
                }
            }
        }
    }

    private fun toMain() {
        // AppContext.initViewModel runs before MainActivity starts; either way this activity
        // finishes, so back does not return to it.
        if (CacheConstant.login) {
            AppContext.mAppContext.initViewModel()
            MainActivity.start(this)
        } else {
            LoginActivity.start(this)
        }
        finish()
    }

    /**
     * 展示有图片的闪屏
     */
    private fun showPage(entity: LaunchPageEntity) {
        setContentView(R.layout.activity_splash)
        val backIv = findViewById<ImageView>(R.id.backIv)
        Glide.with(this)
            .load(entity.background)
            .into(backIv)
        val closeTv = findViewById<TextView>(R.id.closeTv)
        // 是否手动点击了关闭
        var manualJump = false
        closeTv.setOnClickListener {
            manualJump = true
            toMain()
        }
        // The countdown runs in lifecycleScope, so it is cancelled with the activity; each tick
        // rewrites the label, e.g. 3 shows "3s跳过".
        TimeUtils.countDownCoroutines(5, {
            closeTv.text = "${it}s跳过"
        }, {
            if (!manualJump) {
                toMain()
            }
        }, scope = lifecycleScope)
    }

    /**
     * 展示第一次安装APP的闪屏
     */
    private fun showFirst() {
        setContentView(R.layout.activity_splash)
        val backIv = findViewById<ImageView>(R.id.backIv)
        backIv.setImageResource(R.drawable.ic_splash_first)
        val closeTv = findViewById<TextView>(R.id.closeTv)
        // 是否手动点击了关闭
        var manualJump = false
        closeTv.setOnClickListener {
            manualJump = true
            toMain()
        }
        TimeUtils.countDownCoroutines(5, {
            closeTv.text = "${it}s跳过"
        }, {
            // The flag stops the countdown's finish from calling toMain again after a tap already
            // did.
            if (!manualJump) {
                toMain()
            }
        }, scope = lifecycleScope)
    }
}
