/*
 * Shortcuts that set a view's visibility; the boolean helpers switch only between VISIBLE and
 * GONE, never INVISIBLE.
 */
package com.dalmenix.frame.ext

import android.view.View

fun View.gone(){
    this.visibility = View.GONE
}

fun View.visible(){
    this.visibility = View.VISIBLE
}

fun View.invisible(){
    this.visibility = View.INVISIBLE
}


fun View.setVisible(isVisible: Boolean) {
    if(isVisible){
        this.visible()
    }else{
        this.gone()
    }
}

/**
 * Inverse of setVisible: passing true hides the view.
 */
fun View.setGone(isGone: Boolean) {
    if(isGone){
        this.gone()
    }else{
        this.visible()
    }
}
