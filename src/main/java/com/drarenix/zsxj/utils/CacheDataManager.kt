package com.drarenix.zsxj.utils

import android.content.Context
import java.io.File

object CacheDataManager {

    /**
     * Deletes everything under the internal and external cache folders, keeping the folders.
     * Does file work, so call it off the main thread.
     */
    fun clearAllCache(context: Context) {
        listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
            dir.listFiles()?.forEach(File::deleteRecursively)
        }
    }
}
