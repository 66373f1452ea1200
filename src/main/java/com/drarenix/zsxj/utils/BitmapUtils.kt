package com.drarenix.zsxj.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.dalmenix.frame.ext.showMessage
import java.io.File
import java.io.FileOutputStream

object BitmapUtils {

    /**
     * Writes the bitmap as a JPEG to path, creating its folder. False when it could not be written.
     */
    fun compressSaveImage(bitmap: Bitmap, path: String): Boolean = try {
        val file = File(path)
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * Puts the bitmap into the media store and offers it to other apps through the share sheet.
     */
    fun shareBitmap(context: Context, bitmap: Bitmap) {
        val uri = try {
            MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "share_${System.currentTimeMillis()}", null)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (uri == null) {
            context.showMessage("图片保存失败")
            return
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "image/jpeg"
            putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, "分享到").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
