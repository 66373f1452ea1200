package com.drarenix.zsxj.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dalmenix.frame.ext.showMessage

object NavigationUtils {

    /**
     * Opens a route to (lat, lng) in AMap, else Baidu Maps, else any app that takes a geo: link.
     * Coordinates are GCJ-02, as the AMap location gives them.
     */
    fun navi(context: Context, lat: String, lng: String) {
        val intents = listOf(
            Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?dlat=$lat&dlon=$lng&dev=0&t=0"))
                .setPackage("com.autonavi.minimap"),
            Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=$lat,$lng&coord_type=gcj02&mode=driving"))
                .setPackage("com.baidu.BaiduMap"),
            Intent(Intent.ACTION_VIEW, Uri.parse("geo:$lat,$lng?q=$lat,$lng"))
        )
        for (intent in intents) {
            try {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                return
            } catch (e: ActivityNotFoundException) {
                // not installed: try the next one
            }
        }
        context.showMessage("未找到可用的地图应用")
    }
}
