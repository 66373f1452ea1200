package com.drarenix.zsxj.entity.http

/**
 * 会员试用结束时间 实体类
 */
data class TrialEndTimeEntity(
        val memberId: Int,     //会员ID
        val trialEndTime: String,   //试用结束时间
        val isExpired: Boolean     //是否过期
)
