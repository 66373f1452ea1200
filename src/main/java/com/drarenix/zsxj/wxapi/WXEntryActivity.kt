/*
 * Receives WeChat SDK callbacks. The launch intent is passed to handleIntent, which calls back
 * into onResp, and login results are forwarded on the LiveEventBus channel event_wx_login.
 */
package com.drarenix.zsxj.wxapi

import android.app.Activity
import android.os.Bundle

import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {}
    override fun onResp(resp: BaseResp?) {
        when(resp?.errCode){
            BaseResp.ErrCode.ERR_OK -> {
                // Only auth responses carrying the expected state tag are forwarded; the posted
                // value is the authorization code.
                if(resp is SendAuth.Resp && "zsxj_auth" == resp.state){
                    LiveEventBus.get<String>("event_wx_login").post(resp.code)
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                if(resp is SendAuth.Resp && "zsxj_auth" == resp.state){
                    // A cancellation posts a fixed marker string instead of a code.
                    LiveEventBus.get<String>("event_wx_login").post("cancle")
                }
            }
        }
        // Runs for every response, including other error codes, which post nothing.
        finish()
    }

}
