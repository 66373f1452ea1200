/*
 * Immutable value holder for an access key, its secret, and an expiration and security token kept
 * as unparsed strings.
 */
package com.drarenix.zsxj.entity.http

data class Credentials(
    val accessKeyId: String,
    val accessKeySecret: String,
    val expiration: String,
    val securityToken: String)
