package com.dalmenix.frame.mvvm

import androidx.viewbinding.ViewBinding

/**
 * 页面初始化的三个步骤，按 initView、initObserve、initRequestData 的顺序调用
 */
interface FrameView<VB : ViewBinding> {
    fun VB.initView()

    fun initObserve()

    fun initRequestData()
}
