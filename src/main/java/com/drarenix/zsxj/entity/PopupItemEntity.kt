/*
 * Immutable value pairing a resource id with a title, compared by both fields.
 */
package com.drarenix.zsxj.entity

data class PopupItemEntity(val resId: Int, val title: String)
