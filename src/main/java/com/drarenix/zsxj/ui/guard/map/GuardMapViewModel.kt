/*
 * Loads the family and friend list and one friend's health data through DataRepository, publishing
 * each result into LiveData for the map screen to observe. Each load runs in a launch coroutine
 * and wraps the repository call in handleRequest, whose success block posts the value with
 * postValue, which accepts updates from any thread.
 */
package com.drarenix.zsxj.ui.guard.map

import androidx.lifecycle.MutableLiveData
import com.drarenix.zsxj.data.DataRepository
import com.drarenix.zsxj.entity.http.FriendEntity
import com.drarenix.zsxj.entity.http.HealthyDataEntity
import com.drarenix.zsxj.ext.handleRequest
import com.dalmenix.frame.mvvm.BaseViewModel

class GuardMapViewModel : BaseViewModel() {



    /**
     * Nothing in this class writes memberId.
     */
    val memberId = MutableLiveData<Int>()

    /**
     * 家人好友列表
     */
    val friendList = MutableLiveData<List<FriendEntity>>()

    /**
     * 好友的健康数据
     */
    val healthyDataEntity = MutableLiveData<HealthyDataEntity>()

    /**
     * groupName is always sent empty, so only keyWord and friendType (default "0") vary the query.
     */
    fun getFriend(keyWord:String,friendType:String="0"){
        launch {
            handleRequest(
                DataRepository.getFriend(
                    friendType = friendType,
                    groupName = "",
                    keyWord = keyWord
                )
            ) {
                // Each successful call replaces the whole list, with no merge into the previous
                // value.
                friendList.postValue(it)
            }
        }
    }

    /**
     * 获取好友的健康数据
     */
    fun getHealthyData(friendMemberId: Int){
        launch {
            // Only the health data request calls showLoading; the friend list loads without it.
            showLoading()
            handleRequest(
                DataRepository.getHealthyData(
                    friendMemberId ,
                    ""
                )
            ) {
                healthyDataEntity.postValue(it)
            }
        }
    }

}
