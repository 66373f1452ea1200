/*
 * Fragment base typed by a ViewBinding, adding nothing to the frame's base.
 */
package com.drarenix.zsxj.ui.base

import androidx.viewbinding.ViewBinding
import com.dalmenix.frame.mvvm.BaseFrameFragment

abstract class BaseFragment<VB : ViewBinding> : BaseFrameFragment<VB>() {
}
