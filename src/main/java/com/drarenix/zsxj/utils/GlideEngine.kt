package com.drarenix.zsxj.utils

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * The image engine albums are created with: loads pictures through Glide.
 */
class GlideEngine private constructor() : ImageEngine {

    fun loadPhoto(context: Context, uri: Uri, imageView: ImageView) {
        Glide.with(context).load(uri).into(imageView)
    }

    companion object {
        private val engine by lazy { GlideEngine() }

        fun getInstance() = engine
    }
}
