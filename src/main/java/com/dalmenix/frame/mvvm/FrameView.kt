package com.dalmenix.frame.mvvm

import androidx.viewbinding.ViewBinding

/**
 * 页面初始化的三个步骤，按 initView、initObserve、initRequestData 的顺序调用。
 * A page overrides one of the two initView forms: initView(binding), which by default runs binding.initView(),
 * or VB.initView().
 */
interface FrameView<VB : ViewBinding> {
    fun initView(binding: VB) = binding.initView()

    // Both forms take one VB on the JVM, so this one gets its own JVM name.
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("initViewOn")
    fun VB.initView() {}

    fun initObserve()

    fun initRequestData()
}
