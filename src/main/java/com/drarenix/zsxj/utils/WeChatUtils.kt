/*
 * Wraps one IWXAPI, created and registered with the app id when the singleton is first built.
 * login and shareUrl each build a request and pass it to send, which shows a message when WeChat
 * is missing or rejects the request. getInstance creates the instance once under a lock and keeps
 * only the application context.
 */
package com.drarenix.zsxj.utils

import android.content.Context
import com.dalmenix.frame.ext.showMessage
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat sign-in and sharing. The answers come back through wxapi.WXEntryActivity.
 */
class WeChatUtils private constructor(private val context: Context) {
    private val api: IWXAPI = WXAPIFactory.createWXAPI(context, APP_ID, false).apply { registerApp(APP_ID) }

    /**
     * Asks WeChat for an auth code; the state is the one WXEntryActivity accepts.
     */
    fun login() {
        send(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "zsxj_auth"
        })
    }

    /**
     * Shares a web page link; scene is a SendMessageToWX.Req scene (0: chat, 1: moments).
     */
    fun shareUrl(url: String, title: String, desc: String, scene: Int) {
        send(SendMessageToWX.Req().apply {
            // Time-based, so consecutive shares get distinct transaction ids.
            transaction = "webpage${System.currentTimeMillis()}"
            message = WXMediaMessage(WXWebpageObject(url)).apply {
                this.title = title
                description = desc
            }
            this.scene = scene
        })
    }

    private fun send(req: BaseReq) {
        // The install check comes first, so sendReq is never tried without WeChat.
        when {
            !api.isWXAppInstalled -> context.showMessage("请先安装微信")
            !api.sendReq(req) -> context.showMessage("微信调用失败")
        }
    }

    companion object {
        private const val APP_ID = "YOUR_WX_APP_ID"

        @Volatile
        private var instance: WeChatUtils? = null

        fun getInstance(context: Context): WeChatUtils = instance ?: synchronized(this) {
            // The application context outlives any activity that calls this.
            instance ?: WeChatUtils(context.applicationContext).also { instance = it }
        }
    }
}
