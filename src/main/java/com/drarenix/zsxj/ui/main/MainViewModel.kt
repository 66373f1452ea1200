/*
 * Keeps main-screen state in LiveData: tab selections are set directly, while the banner list is
 * fetched in a coroutine and posted from there.
 */
package com.drarenix.zsxj.ui.main

import androidx.lifecycle.MutableLiveData
import com.drarenix.zsxj.data.DataRepository
import com.drarenix.zsxj.entity.http.BannerEntity
import com.drarenix.zsxj.ext.handleRequest
import com.dalmenix.frame.mvvm.BaseViewModel

class MainViewModel : BaseViewModel() {
    val indexModel = MutableLiveData<Int>()
    val tabIndex = MutableLiveData<Int>()
    val guardTabIndex = MutableLiveData<Int>()
    val bannerList = MutableLiveData<List<BannerEntity>>()

    /**
     * 界面tab指定
     */
    fun setGuardTabIndex(index: Int) {
        // Picking a guard tab also forces the outer tab to 1; observers see tabIndex change before
        // guardTabIndex.
        tabIndex.value = 1
        guardTabIndex.value = index
    }

    /**
     * 获取banner图片
     */
    fun getBanner() {
        launch {
            val entity = DataRepository.getBanner()
            handleRequest(entity) {
                bannerList.postValue(it)
            }
        }
    }
}
