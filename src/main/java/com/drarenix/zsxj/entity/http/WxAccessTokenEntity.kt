/*
 * Holds the values returned by a WeChat OAuth access-token exchange.
 */
package com.drarenix.zsxj.entity.http

data class WxAccessTokenEntity(
        val accessToken:String,
        val expiresIn:Int,
        val openId:String,
        val refreshToken:String,
        val scope:String,
        val unionid:String
)
