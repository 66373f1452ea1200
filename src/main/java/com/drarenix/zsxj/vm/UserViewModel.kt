/*
 * Keeps the signed-in user's profile, real-name record, trial-expiry flag, shared-friend list and
 * last coordinates as LiveData for views to observe. getUserInfo drives a chain: in its result
 * block it fills CacheConstant, posts the profile, logs into the IM service, then fetches the
 * real-name record and, for trial accounts, the trial end time. The other requests are separate
 * launches that post their results, so observers receive them on the main thread.
 */
package com.drarenix.zsxj.vm

import androidx.lifecycle.MutableLiveData
import com.drarenix.zsxj.AppContext
import com.drarenix.zsxj.constant.CacheConstant
import com.drarenix.zsxj.data.DataRepository
import com.drarenix.zsxj.entity.http.FriendEntity
import com.drarenix.zsxj.entity.http.RealNameEntity
import com.drarenix.zsxj.entity.http.UserInfoEntity
import com.drarenix.zsxj.ext.handleRequest
import com.drarenix.zsxj.utils.DateUtils
import com.dalmenix.frame.ext.LogLevel
import com.dalmenix.frame.ext.getSimpleClassName
import com.dalmenix.frame.ext.isIgnorable
import com.dalmenix.frame.ext.log
import com.dalmenix.frame.mvvm.BaseViewModel
import com.tencent.qcloud.tuicore.TUILogin
import cn.jpush.android.api.JPushInterface
import com.tencent.qcloud.tuicore.interfaces.TUICallback

// 腾讯云 IM 的 SDKAppID
private const val IM_SDK_APP_ID = 0

/**
 * 用户相关
 */
class UserViewModel : BaseViewModel() {
    val userInfoEntity = MutableLiveData<UserInfoEntity>()
    val realNameEntity = MutableLiveData<RealNameEntity>()
    val isExpired = MutableLiveData<Boolean>()
    val shareFriendList = MutableLiveData<List<FriendEntity>>()

    val latitude = MutableLiveData<Double>()
    val longitude = MutableLiveData<Double>()


    /**
     * Builds a FriendEntity for the current user from the last posted profile and coordinates,
     * stamped with the current time in "yyyy-MM-dd HH:mm:ss" form. Returns null until
     * userInfoEntity has a value, and the coordinates stay null until updateLocation has posted
     * them.
     */
    fun generateFriendEntity(): FriendEntity? {
        return userInfoEntity.value?.run {
            FriendEntity(
                avatar,
                birthday,
                0,
                0,
                gender,
                memberId,
                nickName,
                phoneNumber,
                "",
                0,
                "0",
                "",
                "",
                null,
                null,
                null,
                latitude.value,
                longitude.value,
                DateUtils.getFormatToday("yyyy-MM-dd HH:mm:ss"),
                0,
                0,
                0,
                0,
                "",
            )
        }
    }

    fun getUserInfo() {
        launch({
            // A missing targetStep falls back to 2000 and a missing memberId to 0. The profile is
            // cached in CacheConstant so the failure branch below can post it again.
            handleRequest(DataRepository.getUserInfo()) { userInfo ->
                CacheConstant.targetStep = userInfo?.targetStep ?: 2000
                CacheConstant.uid = userInfo?.memberId ?: 0
                userInfoEntity.postValue(userInfo)
                CacheConstant.userInfo = userInfo
                // imLogin runs before getRealName, and the trial lookup is made only when
                // accountType equals "trial".
                imLogin(userInfo)
                getRealName()
                if (userInfo?.accountType == "trial") {
                    getTrialEndTime()
                }
            }
        }, {
            // 请求发生异常，尝试从本地缓存获取用户信息
            userInfoEntity.postValue(CacheConstant.userInfo)
        })
    }

    /**
     * Only reads the flag; nothing in this class sets it.
     */
    fun isLogin() = CacheConstant.login

    private fun getTrialEndTime() {
        launch({
            handleRequest(DataRepository.getTrialEndTime()) {
                // Posts null when the response or its isExpired is absent.
                isExpired.postValue(it?.isExpired)
            }
        })
    }

    fun getRealName() {
        launch({
            handleRequest(DataRepository.getRealName()) {
                realNameEntity.postValue(it)
            }
        })
    }

    fun getShareFriend() {
        launch({
            handleRequest(DataRepository.getShareFriend()) {
                shareFriendList.postValue(it)
            }
        })
    }

    private fun imLogin(userInfo: UserInfoEntity?) {
        userInfo?.let { entity ->
            if (!TUILogin.isUserLogined()) {
                TUILogin.login(AppContext.context, IM_SDK_APP_ID, entity.memberId.toString(), entity.imSign,
                    object : TUICallback() {
                        override fun onError(errorCode: Int, errorMessage: String?) {
                            // The tag is the simple class name of the first stack frame that
                            // isIgnorable rejects, or an empty string if none is found.
                            val tag = Thread.currentThread().stackTrace
                                .firstOrNull { !it.isIgnorable() }?.getSimpleClassName()
                            log(LogLevel.ERROR, tag ?: "", "IM 登录失败:${errorCode}:${errorMessage}", null)
                        }

                        override fun onSuccess() {
                            val tag = Thread.currentThread().stackTrace
                                .firstOrNull { !it.isIgnorable() }?.getSimpleClassName()
                            log(LogLevel.ERROR, tag ?: "", "IM 登录成功", null)
                        }
                    })
            }
        }
    }

    fun updateLocation(latitude: Double, longitude: Double) {
        // postValue delivers to observers later, so the request uses the arguments rather than
        // these LiveData values.
        this.latitude.postValue(latitude)
        this.longitude.postValue(longitude)
        launch({
            handleRequest(DataRepository.updateLocation(latitude, longitude))
        })
    }

    fun heartbeat() {
        launch({
            // Sends the platform name together with the JPush registration ID of this device.
            handleRequest(DataRepository.heartbeat("android", JPushInterface.getRegistrationID(AppContext.context)))
        })
    }
}
