package com.drarenix.zsxj.utils

import com.huantansheng.easyphotos.engine.ImageEngine

/**
 * The image engine albums are created with.
 */
class GlideEngine private constructor() : ImageEngine {

    companion object {
        private val engine by lazy { GlideEngine() }

        fun getInstance() = engine
    }
}
