/*
 * Value type with a name, a resource id and a mutable permission flag that starts false.
 */
package com.drarenix.zsxj.entity

data class FriendPermissionEntity(val name: String, val resId: Int, var isPermission: Boolean = false)
