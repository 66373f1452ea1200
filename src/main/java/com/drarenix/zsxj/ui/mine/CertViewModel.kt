/*
 * Drives a real-name certification screen. getOss fetches an object-storage result from the
 * backend and hands it to a callback on the main thread. realName needs an OSS client from the
 * caller; it checks the name and three photo paths, uploads each photo to the bucket under a
 * random key, then sends those keys with the name to the backend.
 */
package com.drarenix.zsxj.ui.mine

import android.text.TextUtils
import com.drarenix.zsxj.data.DataRepository
import com.drarenix.zsxj.entity.http.OssEntity
import com.drarenix.zsxj.ext.handleRequest
import com.drarenix.zsxj.ext.jsonOf
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.dalmenix.frame.mvvm.BaseViewModel
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CertViewModel : BaseViewModel() {

    /**
     * Bucket that all three certificate photos are uploaded into.
     */
    val bucket = "ash-fit"

    /**
     * Runs inside launch with a loading indicator; the callback fires only if handleRequest calls
     * onSuccess, and it may receive null.
     */
    fun getOss(callback: (OssEntity?) -> Unit) {
        launch({
            val response = DataRepository.getOss()
            handleRequest(response, onSuccess = {
                withContext(Dispatchers.Main) {
                    callback(it)

                }
            })
        }, showLoading = true)
    }

    fun realName(
        oss: OSS?,
        realName: String,
        faceCertPath: String,
        backCertPath: String,
        holdCertPath: String,
        callback: () -> Unit
    ) {
        // Checks run in this order; the first failure shows its message and returns before any
        // upload starts.
        if (oss == null) {
            showMessage("请检查网络重新提交")
            return
        }
        if (TextUtils.isEmpty(realName)) {
            showMessage("请输入真实姓名")
            return
        }
        if (TextUtils.isEmpty(faceCertPath)) {
            showMessage("请选择正面照")
            return
        }
        if (TextUtils.isEmpty(backCertPath)) {
            showMessage("请选择背面照")
            return
        }
        if (TextUtils.isEmpty(holdCertPath)) {
            showMessage("请选择手持照")
            return
        }
        launch({

            // A random UUID plus ".jpg" gives each photo its own object name, so repeated
            // submissions do not reuse keys.
            val faceKey = UUID.randomUUID().toString() + ".jpg"
            val faceRequest = PutObjectRequest(bucket, faceKey, faceCertPath)
            // ContentType
            val faceMetadata = ObjectMetadata()
            faceMetadata.contentType = "image/jpeg"
            faceRequest.metadata = faceMetadata
            // putObject is the SDK's blocking call, so the photos upload one after another: face,
            // then back, then hold.
            oss.putObject(faceRequest)

            val backKey = UUID.randomUUID().toString() + ".jpg"
            val backRequest = PutObjectRequest(bucket, backKey, backCertPath)
            // ContentType
            val backMetadata = ObjectMetadata()
            backMetadata.contentType = "image/jpeg"
            backRequest.metadata = backMetadata
            oss.putObject(backRequest)

            val holdKey = UUID.randomUUID().toString() + ".jpg"
            val holdRequest = PutObjectRequest(bucket, holdKey, holdCertPath)
            // ContentType
            val holdMetadata = ObjectMetadata()
            holdMetadata.contentType = "image/jpeg"
            holdRequest.metadata = holdMetadata
            oss.putObject(holdRequest)
            // The backend receives the object keys generated above, not the local file paths.
            val params = jsonOf(
                "posFile" to faceKey,
                "backFile" to backKey,
                "personFile" to holdKey,
                "realName" to realName
            )

            val response = DataRepository.realName(params)
            // The callback runs on the main thread, and only after the submit request succeeds.
            handleRequest(response, onSuccess = {
                withContext(Dispatchers.Main) {
                    callback()
                }
            })
        }, showLoading = true)
    }
}
