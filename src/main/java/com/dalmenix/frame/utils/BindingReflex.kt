package com.dalmenix.frame.utils

import android.view.LayoutInflater

import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

object BindingReflex {
    /**
     * Inflates the ViewBinding named as a type argument of aClass or of one of its superclasses,
     * through the binding's static inflate(LayoutInflater).
     */
    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> reflexViewBinding(aClass: Class<*>, from: LayoutInflater): VB {
        var c: Class<*>? = aClass
        while (c != null) {
            val type = c.genericSuperclass
            if (type is ParameterizedType) {
                type.actualTypeArguments.forEach {
                    if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) {
                        return it.getMethod("inflate", LayoutInflater::class.java).invoke(null, from) as VB
                    }
                }
            }
            c = c.superclass
        }
        throw IllegalArgumentException("No ViewBinding type argument on ${aClass.name}")
    }
}
