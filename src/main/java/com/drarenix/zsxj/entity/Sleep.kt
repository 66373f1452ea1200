/*
 * Groups SleepItem records with an Int total, which is stored as given and not computed from
 * items.
 */
package com.drarenix.zsxj.entity

data class Sleep(
        val items: List<SleepItem>,
        val total: Int)
