/*
 * Sends profile edits for the signed-in user to the server and then refreshes local state. Each
 * public method builds request data, runs the call in a coroutine started with launch, and passes
 * the response to handleRequest, whose block holds the success steps. Most of those steps reload
 * the shared profile through AppContext.userViewModel and show a message, and several also hand
 * control back to the caller through a callback switched to the main dispatcher. changeMember,
 * setMemberInfo and changeTarget all use the same DataRepository.changeMember endpoint with
 * different field sets. The class keeps no state of its own.
 */
package com.drarenix.zsxj.ui.mine

import android.content.Context
import android.text.TextUtils
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.data.DataRepository
import com.drarenix.zsxj.entity.SetInfoEntity
import com.drarenix.zsxj.ext.handleRequest
import com.drarenix.zsxj.ext.jsonOf
import com.dalmenix.frame.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class UserInfoViewModel : BaseViewModel() {

    /**
     * 修改头像
     */
    fun changeAvatar(context: Context, avatarPath: String?) {
        // A null path returns before launch, so no loading indicator appears and no request is
        // made.
        if (avatarPath == null) {
            return
        }
        launch {
            showLoading()
            val file = File(avatarPath)
            // The whole file is streamed as the request body; it is sent as the form part
            // "avatarFile" under the file's own name.
            val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            val body = MultipartBody.Part.createFormData("avatarFile", file.name, requestFile)
            val entity = DataRepository.changeAvatar(body)
            handleRequest(entity) {
                AppContext.userViewModel.getUserInfo()
                showMessage("个人头像修改成功")
            }
        }
    }

    /**
     * 修改个人信息
     */
    fun changeMember(
        name: String,
        sex: String,
        birthday: String,
        height: String,
        weight: String,
        target: String,
        time: String,
        count: String,
        successBack: () -> Unit
    ) {
        showLoading()
        launch {

            // All eight fields are sent in one JSON body. The values are passed as strings,
            // exactly as the caller gives them.
            val params = jsonOf("nickName" to name,"gender" to sex,"birthday" to birthday,
                "height" to height,"weight" to weight,"targetStep" to target,"totalTime" to time,"totalCount" to count)

            val entity = DataRepository.changeMember(params)
            handleRequest(entity) {
                // Triggers the Bluetooth view model's sync and then reloads the profile, so both
                // the device and the cached user data follow the new values.
                AppContext.bleViewModel.setSyncDataHr()
                AppContext.userViewModel.getUserInfo()
                showMessage("个人信息修改成功")
                // The callback runs on the main dispatcher, so callers can touch UI from it.
                withContext(Dispatchers.Main) {
                    successBack()
                }
            }
        }
    }

    /**
     * 完善个人资料
     */

    fun setMemberInfo(entity: SetInfoEntity, successBack: () -> Unit) {
        showLoading()
        launch {

            // Only these four fields are sent, so the other profile fields are not part of this
            // request.
            val params = jsonOf(
                "gender" to entity.gender,
                "birthday" to entity.birthday,
                "height" to entity.height,
                "weight" to entity.weight
            )

            // The response is bound to the name entity, which hides the parameter from here on, so
            // the parameter's fields are read only while building params.
            val entity = DataRepository.changeMember(params)
            handleRequest(entity) {
                AppContext.userViewModel.getUserInfo()
                showMessage("完善个人信息成功")
                withContext(Dispatchers.Main) {
                    successBack()
                }
            }
        }
    }

    /**
     * 修改目标步数
     */
    fun changeTarget(
        target: String, successBack: () -> Unit
    ) {
        showLoading()
        launch {
            // Reuses the full profile endpoint with a single field; the sync here runs after the
            // profile reload, the reverse of changeMember's order.
            val params = jsonOf(
                "targetStep" to target
            )

            val entity = DataRepository.changeMember(params)
            handleRequest(entity) {
                AppContext.userViewModel.getUserInfo()
                AppContext.bleViewModel.setSyncDataHr()
                showMessage("个人信息修改成功")
                withContext(Dispatchers.Main) {
                    successBack()
                }
            }
        }
    }

    /**
     * 绑定微信
     */
    fun bindWx(accessCode: String) {
        // Neither WeChat call shows a loading indicator, and neither takes a callback.
        launch {
            val entity = DataRepository.bindWx(accessCode)
            handleRequest(entity) {
                showMessage("绑定微信成功")
                AppContext.userViewModel.getUserInfo()
            }
        }
    }

    /**
     * 解绑微信
     */
    fun unBindWx() {
        launch {
            val entity = DataRepository.unBindWx()
            handleRequest(entity) {
                showMessage("解绑微信成功")
                AppContext.userViewModel.getUserInfo()
            }
        }
    }

    fun updatePhone(phoneNumber: String, code: String, callback: () -> Unit) {

        // Both inputs are checked before any coroutine starts. An empty phone number or code shows
        // a prompt and stops, and the callback is not run.
        if (TextUtils.isEmpty(phoneNumber)) {
            showMessage("请输入手机号码")
            return
        }

        if (TextUtils.isEmpty(code)) {
            showMessage("请输入手机验证码")
            return
        }

        launch {
            showLoading()
            val entity= DataRepository.updatePhone(phoneNumber,code)
            handleRequest(entity){
                showMessage("手机号码绑定成功")
                AppContext.userViewModel.getUserInfo()
                withContext(Dispatchers.Main) {
                    callback()
                }
            }
        }
    }

    //注销账号
    fun deleteMember(callback: () -> Unit) {
        showLoading()
        launch {
            // On success the profile is not reloaded; only the message and the caller's callback
            // follow.
            val entity= DataRepository.deleteMember()
            handleRequest(entity){
                showMessage("账号注销成功")
                withContext(Dispatchers.Main) {
                    callback()
                }
            }
        }
    }
}
