/*
 * Exposes motion cards from LocalRepository as LiveData and forwards inserts and updates to it
 * inside launchIO blocks.
 */
package com.drarenix.zsxj.vm

import androidx.lifecycle.LiveData
import com.drarenix.zsxj.data.LocalRepository
import com.drarenix.zsxj.entity.database.MotionCardEntity
import com.dalmenix.frame.ext.launchIO
import com.dalmenix.frame.mvvm.BaseViewModel

class AppViewModel : BaseViewModel() {

    private var localRepository = LocalRepository()
    var mMotionList: LiveData<List<MotionCardEntity>> = localRepository.getMotionList()

    /**
     * 重置数据库
     */
    fun resetDatabase(){
        // A fresh repository is made before reset and the list is read again from it, so
        // mMotionList becomes a new LiveData object; observers of the old object must subscribe to
        // the new one to see data after the reset.
        localRepository = LocalRepository()
        localRepository.reset()
        mMotionList = localRepository.getMotionList()
    }

    fun insertMotion(list: List<MotionCardEntity>) {
        launchIO {
            localRepository.insertMotionList(list)
        }
    }

    fun updateMotion(list:List<MotionCardEntity>){
        launchIO {
            localRepository.updateMotionList(list)
        }
    }

    fun updateMotion(entity:MotionCardEntity){
        launchIO {
            localRepository.updateMotion(entity)
        }
    }
}
