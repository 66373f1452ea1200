/*
 * Fetches the notification list into notificationList and deletes a notification by id. Every
 * request first shows loading and hands its result to handleRequest, whose block runs the success
 * step.
 */
package com.drarenix.zsxj.ui.message

import androidx.lifecycle.MutableLiveData
import com.drarenix.zsxj.data.DataRepository
import com.drarenix.zsxj.entity.http.NotificationEntity
import com.drarenix.zsxj.ext.handleRequest
import com.dalmenix.frame.mvvm.BaseViewModel

class MessageViewModel : BaseViewModel() {

    val notificationList = MutableLiveData<List<NotificationEntity>>()

    /**
     * 获取通知消息列表
     */
    fun getNotification() {
        showLoading()
        launch {
            DataRepository.getNotification().apply { handleRequest(this) {
                // postValue can be called from the coroutine's thread; observers receive the list
                // on the main thread.
                notificationList.postValue(it)
            } }
        }
    }

    fun deleteNotification(id: Int) {
        showLoading()
        launch {
            DataRepository.deleteNotification(id).apply { handleRequest(this) {
                showMessage("通知删除成功")
                // Reloading after a delete makes observers receive the shortened list; it starts a
                // second loading cycle.
                getNotification()
            } }
        }
    }


}
