/*
 * A completion step that does nothing and returns Unit.
 */
package com.drarenix.zsxj.ui.guard

fun finishSearchAccount() = Unit
