/*
 * Saves three bitmaps as JPEGs at fixed paths in the app cache, then opens a preview that loads
 * them into three image views next to the current user's avatar and nickname. These files are the
 * only way the images reach the activity, so start must finish writing them before the activity
 * loads them.
 */
package com.drarenix.zsxj.ui.index

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.R
import com.drarenix.zsxj.databinding.ActivitySharePreviewBinding
import com.drarenix.zsxj.ext.addBack
import com.drarenix.zsxj.ext.addRightImage
import com.drarenix.zsxj.ui.base.BaseActivity
import com.drarenix.zsxj.utils.BitmapUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.huantansheng.easyphotos.EasyPhotos

class SharePreviewActivity : BaseActivity<ActivitySharePreviewBinding>() {

    companion object {
        /**
         * Each save runs on the caller's thread before startActivity, so the files exist by the
         * time initView reads them. Every call overwrites the same three file names.
         */
        fun start(context: Context, bitmap1: Bitmap, bitmap2: Bitmap, bitmap3: Bitmap) {
            BitmapUtils.compressSaveImage(
                bitmap1,
                "${context.cacheDir}/share/bitmap1.jpg"
            )
            BitmapUtils.compressSaveImage(
                bitmap2,
                "${context.cacheDir}/share/bitmap2.jpg"
            )
            BitmapUtils.compressSaveImage(
                bitmap3,
                "${context.cacheDir}/share/bitmap3.jpg"
            )
            context.startActivity(Intent(context, SharePreviewActivity::class.java))
        }
    }

    override fun ActivitySharePreviewBinding.initView() {
        topBar.setTitle("预览")
        topBar.addBack()
        // Shares a capture of what shareSv shows at that moment, including the user header, not
        // the three saved files.
        topBar.addRightImage(R.drawable.ic_topbar_share) {
            BitmapUtils.shareBitmap(mContext, EasyPhotos.createBitmapFromView(shareSv))
        }
        // Glide's memory and disk caches are skipped because the paths never change. A cached copy
        // keyed on the same path could show images from an earlier share.
        Glide.with(mContext)
            .load("${mContext.cacheDir}/share/bitmap1.jpg")
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(cover1Iv)
        Glide.with(mContext)
            .load("${mContext.cacheDir}/share/bitmap2.jpg")
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(cover2Iv)
        Glide.with(mContext)
            .load("${mContext.cacheDir}/share/bitmap3.jpg")
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(cover3Iv)
    }

    override fun initObserve() {
        // Runs on every user info emission, so the header updates if the shared user view model
        // changes. A failed avatar load shows the launcher icon instead.
        AppContext.userViewModel.userInfoEntity.observe(this) {
            Glide.with(mContext)
                .load(it.avatar)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .error(R.mipmap.ic_launcher)
                .into(mBinding.headIv)
            mBinding.nameTv.text = it.nickName
        }
    }

    override fun initRequestData() {

    }
}
