/*
 * Immutable value holding a name, a resource id, a background color and a text color.
 */
package com.drarenix.zsxj.entity

data class IndexSimpleEntity(val name: String, val resId: Int, val bgColor: Int, val textColor: Int)
