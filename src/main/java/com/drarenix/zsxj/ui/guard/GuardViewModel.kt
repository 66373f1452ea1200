/*
 * Backs the follow and guard screens. Each public method starts a coroutine through the base
 * class's launch, calls one DataRepository endpoint, and passes the response to handleRequest, so
 * only its onSuccess branch changes state. Results reach the UI through the MutableLiveData
 * fields, through callbacks the caller supplies, or through helpers such as onFriendListLoaded.
 * Calls that change a relationship, like changeFriend and handleApplyFollow, then reload data by
 * calling getFriend("") and getFollowList_2(). Each of those starts its own coroutine, so the two
 * reloads can finish in either order.
 */
package com.drarenix.zsxj.ui.guard

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drarenix.zsxj.data.DataRepository
import com.drarenix.zsxj.entity.http.BlackEntity
import com.drarenix.zsxj.entity.http.FitSwitchEntity
import com.drarenix.zsxj.entity.http.FollowFriendEntity
import com.drarenix.zsxj.entity.http.FriendEntity
import com.drarenix.zsxj.entity.http.SearchFriendEntity
import com.drarenix.zsxj.entity.http.SportsRankingEntity
import com.drarenix.zsxj.ext.handleRequest
import com.drarenix.zsxj.ext.jsonOf
import com.dalmenix.frame.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GuardViewModel : BaseViewModel() {

    /**
     * cancelGuard and deleteFriend remove entries from the list this holds by editing it in place.
     * Editing the held list does not make LiveData notify observers; only assigning a new value
     * does.
     */
    val friendList = MutableLiveData<MutableList<FriendEntity>>() //我的关注

    /**
     * cancelGuard rewrites followType on matching entries of the held list in place, so observers
     * are not notified by that edit alone.
     */
    val followList = MutableLiveData<MutableList<FollowFriendEntity>>() //最新关注和粉丝

    val blackList = MutableLiveData<MutableList<BlackEntity>>() //黑名单

    val friendEntity = MutableLiveData<FriendEntity>()

    val fitSwitchEntity = MutableLiveData<FitSwitchEntity>() //看护设置实体

    /**
     * 搜索账号
     */
    fun searchAccount(account: String, callback: (SearchFriendEntity?) -> Unit) {
        // An empty account returns at once, so no request is made and the callback is never
        // called. Callers must not wait on the callback for empty input.
        if (TextUtils.isEmpty(account)) {
            return
        }
        // Declared outside launch so that the success block can set it and the trailing block can
        // read it afterwards.
        var friendEntity: SearchFriendEntity? = null
        launch({
            // The second argument is always passed as an empty string here.
            val resultEntity = DataRepository.searchAccount(account, "")
            handleRequest(
                result = resultEntity,
                onSuccess = { res ->
                    friendEntity = res
                }
            )
        }, {
            "操作失败".toast()
        }) {
            // friendEntity stays null when the request fails or returns no match: the callback gets null and the
            // not-found toast shows.
            withContext(Dispatchers.Main) { callback(friendEntity) }
            // This runs after the callback has been posted to Main, so the UI gets null before the
            // toast appears.
            friendEntity ?: "未找到此用户,请检查账号是否正确".toast()
        }
    }

    /**
     * 申请关注
     */
    fun applyFriend(
        friendMemberId: Int,
        callback: () -> Unit
    ) {
        launch({
            showLoading()
            // The request body holds only the target member id, under the key friendMemberId.
            val resultEntity = DataRepository.applyFriend(
                jsonOf(
                    "friendMemberId" to friendMemberId
                )
            )
            handleRequest(
                result = resultEntity,
                onSuccess = { res ->
                    "${res.toSimpleString()}".toast()
                    applyFriendSucceeded(callback)
                }
            )
        })
    }

    /**
     * 关注申请列表
     */
    fun getApplyFriend() {
        launch({
            showLoading()
            val resultEntity = DataRepository.getApplyFriend()
            handleRequest(
                result = resultEntity,
                onSuccess = { res ->
                    onApplyFriendLoaded(res.orEmpty())
                }
            )
        })
    }

    /**
     * 对关注的处理
     */
    fun handleApplyFriend(applyId: Int, applyType: Int) {
        launch({
            showLoading()
            // applyType goes both to the server and to applyFriendResult, so the result handling
            // follows the action the user picked.
            val resultEntity = DataRepository.handleApplyFriend(applyId, applyType)
            handleRequest(
                result = resultEntity,
                onSuccess = { res ->
                    applyFriendResult(applyType, this@GuardViewModel)
                }
            )
        })
    }

    //获取所有关注的好友
    fun getFollowList_2() {
        launch({
            val resultEntity = DataRepository.getFollowFriend()
            handleRequest(
                result = resultEntity,
                onSuccess = { res ->
                    if (res.isNullOrEmpty()) {
                        // An empty or null response is handed on as a fresh empty list, never as
                        // null. The receiver can then clear its view instead of keeping stale
                        // rows.
                        onFollowListLoaded(mutableListOf())
                    } else {
                        onFollowListLoaded(res)
                    }
                }
            )
        })
    }

    //取消或关注好友
    fun changeFriend(
        friendMemberId: Int,
        followType: Int
    ) {
        launch({
            showLoading()
            // Any followType other than 2 takes the cancel path. For example, 1, 3 and 4 all
            // unfollow, and only exactly 2 sends a follow request.
            if (followType != 2) {
                val resultEntity = DataRepository.cancelFollowFriend(friendMemberId)
                handleRequest(
                    result = resultEntity,
                    onSuccess = { res ->
                        changeFriendCancelled(friendMemberId)
                        getFriend("")
                        getFollowList_2()


                    }
                )
            } else {
                // Whichever path succeeds, both lists are reloaded, because the follow state shown
                // in each can change.
                val resultEntity = DataRepository.followFriend(friendMemberId)
                handleRequest(
                    result = resultEntity,
                    onSuccess = { res ->
                        changeFriendApplied()
                        getFriend("")
                        getFollowList_2()

                    }
                )
            }

        })
    }

    /**
     * 对关注申请处理
     */
    fun handleApplyFollow(
        applyId: Int,
        applyStatus: Int,
        callback: (() -> Unit)? = null
    ) {
        launch({
            showLoading()
            // After success, the follow list and friend list are reloaded before applyFollowResult
            // runs. The optional callback is wrapped so that a null one is skipped.
            val resultEntity = DataRepository.handleApplyFollow(applyId, applyStatus)
            handleRequest(
                result = resultEntity,
                onSuccess = { res ->
                    getFollowList_2()
                    getFriend("")
                    applyFollowResult(applyStatus, this@GuardViewModel) { callback?.invoke() }


                }
            )
        })
    }

    /**
     * 设置分组
     */
    fun setLabel(
        friendMemberId: Int,
        labels: List<String>,
        callback: () -> Unit
    ) {
        launch({
            showLoading()
            // Uses the same changeFriend endpoint as setRemarks, but sends groupList in place of
            // displayName. Only the field given is meant to change.
            val resultEntity = DataRepository.changeFriend(
                jsonOf(
                    "friendMemberId" to friendMemberId,
                    "groupList" to labels
                )
            )
            handleRequest(
                result = resultEntity,
                onSuccess = { res ->
                    SetLabelCallback(this@GuardViewModel, callback).invoke(viewModelScope, res.orEmpty())
                }
            )
        })
    }

    /**
     * 取消关注
     */
    fun cancelGuard(
        friendMemberId: Int
    ) {
        launch({
            showLoading()
            // On success, the local lists are patched instead of reloaded.
            val resultEntity = DataRepository.cancelGuard(friendMemberId)
            handleRequest(
                result = resultEntity,
                onSuccess = { res ->
                    cancelGuardSucceeded(friendMemberId)
                    followList.value?.filter { friendMemberId == it.memberId }?.forEach {
                        // Only entries whose memberId matches are remapped. An entry with
                        // followType 4 becomes 1, one with 3 becomes 2, and any other value is
                        // left as it is.
                        if (it.followType == 4) {
                            it.followType = 1
                        } else if (it.followType == 3) {
                            it.followType = 2
                        }
                    }
                    friendList.value?.removeAll { it.memberId == friendMemberId }

                }
            )
        })
    }

    /**
     * 设置备注
     */
    fun setRemarks(
        friendMemberId: Int,
        displayName: String,
        callback: () -> Unit
    ) {
        launch({
            showLoading()
            val resultEntity = DataRepository.changeFriend(
                jsonOf(
                    "friendMemberId" to friendMemberId,
                    "displayName" to displayName
                )
            )
            handleRequest(
                result = resultEntity,
                onSuccess = { res ->
                    SetRemarksCallback(this@GuardViewModel, callback).invoke(viewModelScope, res.orEmpty())

                }
            )
        })
    }

    /**
     * 管理看护
     */
    fun getFriend(keyWord: String, friendType: String = "0") {
        launch({
            // friendType defaults to "0", and the middle argument is always an empty string.
            // Calling getFriend("") asks with an empty keyword, which is how the reload after a
            // change is made.
            val resultEntity = DataRepository.getFriend(friendType, "", keyWord)
            handleRequest(
                result = resultEntity,
                onSuccess = { res ->
                    if (res.isNullOrEmpty()) {
                        onFriendListLoaded(mutableListOf())
                    } else {
                        onFriendListLoaded(res)
                    }

                }
            )
        })
    }

    /**
     * 删除好友  解除看护关系
     */
    fun deleteFriend(
        friendMemberId: Int,
        callback: () -> Unit
    ) {
        launch({
            showLoading()
            val resultEntity = DataRepository.deleteFriend(friendMemberId)
            handleRequest(
                result = resultEntity,
                onSuccess = { res ->
                    friendList.value?.removeAll { it.memberId == friendMemberId }
                    deleteFriendSucceeded(callback)
                }
            )
        })
    }

    /**
     * 获取黑名单
     */
    fun getBlackList(
        keyWord: String
    ) {
        launch({
            // keyWord is passed through unchanged. A null response becomes an empty list through
            // orEmpty() before onBlackListLoaded gets it.
            val resultEntity = DataRepository.getBlackList(keyWord)
            handleRequest(
                result = resultEntity,
                onSuccess = { res ->
                    onBlackListLoaded(res.orEmpty())
                }
            )
        })
    }

    /**
     * 加入黑名单
     */
    fun addBlack(
        friendMemberId: Int,
        callback: () -> Unit
    ) {
        launch({
            showLoading()
            val resultEntity = DataRepository.addBlack(
                jsonOf("friendMemberId" to friendMemberId)
            )
            handleRequest(
                result = resultEntity,
                onSuccess = { res ->
                    addBlackSucceeded(callback)
                }
            )
        })
    }

    /**
     * 从移除黑名单
     */
    fun deleteBlack(
        friendMemberId: Int,
        callback: () -> Unit
    ) {
        launch({
            showLoading()
            val resultEntity = DataRepository.deleteBlack(friendMemberId)
            handleRequest(
                result = resultEntity,
                onSuccess = { res ->
                    deleteBlackSucceeded(callback)
                }
            )
        })
    }

    /**
     * 获取好友详情
     */
    fun getFriendDetails(
        friendMemberId: Int
    ) {
        launch({
            showLoading()
            val resultEntity = DataRepository.getFriendDetails(friendMemberId)
            handleRequest(
                result = resultEntity,
                onSuccess = { res ->
                    if (res != null) {
                        onFriendDetailsLoaded(res)
                    }
                }
            )
        })
    }

    /**
     * 获取关注设置
     */
    fun getFitSwitch(friendMemberId: Int) {
        launch({
            val resultEntity = DataRepository.getFitSwitch(friendMemberId)
            handleRequest(
                result = resultEntity,
                onSuccess = { res ->
                    if (res != null) {
                        // As with getFriendDetails, a null body is dropped without notice to the
                        // UI.
                        onFitSwitchLoaded(res)

                    }

                }
            )
        })
    }

    /**
     * 修改关注设置
     */
    fun changeFitSwitch(
        friendMemberId: Int,
        entity: FitSwitchEntity?
    ) {
        launch({
            // Each switch is read with a safe call, so a null entity gives null for all nine
            // switch keys. friendMemberId is always filled in from the argument. No loading
            // indicator is shown for this call.
            val resultEntity = DataRepository.changeFitSwitch(
                jsonOf(
                    "bloodGlucoseSwitch" to entity?.bloodGlucoseSwitch,
                    "bloodOxygenSwitch" to entity?.bloodOxygenSwitch,
                    "bloodPressureSwitch" to entity?.bloodPressureSwitch,
                    "heartRateSwitch" to entity?.heartRateSwitch,
                    "locationSwitch" to entity?.locationSwitch,
                    "pressureSwitch" to entity?.pressureSwitch,
                    "rateSwitch" to entity?.rateSwitch,
                    "sleepSwitch" to entity?.sleepSwitch,
                    "temperatureSwitch" to entity?.temperatureSwitch,
                    "friendMemberId" to friendMemberId
                )
            )
            handleRequest(
                result = resultEntity,
                onSuccess = { res ->
                    changeFitSwitchSucceeded(friendMemberId)

                }
            )
        })
    }

    /**
     * 获取运动排行榜
     */
    fun getSportsRanking(
        callback: (SportsRankingEntity) -> Unit
    ) {
        launch({
            showLoading()
            // The callback is always called once a response or an error arrives. It gets an empty
            // SportsRankingEntity on a null body or on failure, and deliverSportsRanking handles a
            // real result.
            val resultEntity = DataRepository.getSportsRanking("")
            handleRequest(
                result = resultEntity,
                onSuccess = { res ->
                    if (res == null) {
                        callback(SportsRankingEntity())
                    } else {
                        deliverSportsRanking(callback, res)
                    }

                }
            )
        }, {
            // This error branch is what lets callers depend on getting a callback even when the
            // request throws.
            callback(SportsRankingEntity())
        })
    }

    /*
          查找附近
      */
    fun searchAround(
        latitude: Double?,
        longitude: Double?,
        callback: (List<SearchFriendEntity>) -> Unit
    ) {
        launch({
            showLoading()
            // latitude and longitude are passed on even if null, and nothing here checks them. A
            // null result becomes an empty mutable copy, and failure gives the callback an empty
            // list, so it is never given null.
            val resultEntity = DataRepository.searchAround(latitude, longitude)
            handleRequest(
                result = resultEntity,
                onSuccess = { res ->
                    searchAroundResult(res.orEmpty().toMutableList(), callback)
                }
            )
        }, {
            callback(listOf())
        })
    }
}
