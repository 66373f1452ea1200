/*
 * Fetches the advert list from DataRepository in a coroutine and, inside handleRequest's callback,
 * posts it to list for MarketFragment to observe.
 */
package com.drarenix.zsxj.ui.main

import androidx.lifecycle.MutableLiveData
import com.drarenix.zsxj.data.DataRepository
import com.drarenix.zsxj.entity.http.MarketEntity
import com.drarenix.zsxj.ext.handleRequest
import com.dalmenix.frame.mvvm.BaseViewModel

class MarketViewModel : BaseViewModel() {

    val list = MutableLiveData<List<MarketEntity>>()

    fun getAdvert() {
        launch {
            val advert = DataRepository.getAdvert()
            handleRequest(advert) {
                list.postValue(it)

            }
        }
    }
}
