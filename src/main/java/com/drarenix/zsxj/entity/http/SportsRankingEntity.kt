/*
 * Sports ranking entry holding a member's step, distance and kcal totals, plus an Info list.
 */
package com.drarenix.zsxj.entity.http

/**
 *
 *
 * @description:运动排名
 */

data class SportsRankingEntity(
    val avatar: String,
    val distance: Int,
    val infoList: List<Info>,
    val kcal: Int,
    val memberId: Int,
    val nickName: String,
    val step: Int,
    val sort: Int
) {
    /**
     * Fills every field with a blank string, zero or an empty infoList.
     */
    constructor() : this("", 0, listOf(), 0, 0, "", 0, 0)
}
