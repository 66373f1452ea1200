/*
 * Gives this app's activities one shared base over BaseFrameActivity and its binding type.
 */
package com.drarenix.zsxj.ui.base

import androidx.viewbinding.ViewBinding
import com.dalmenix.frame.mvvm.BaseFrameActivity

abstract class BaseActivity<VB : ViewBinding> : BaseFrameActivity<VB>() {
}
