package com.meldatra.vcoin.bean

/**
 * WeChat sns/oauth2/access_token answer.
 */
data class WXAccessTokenBean(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String,
    val openid: String,
    val scope: String,
    val unionid: String
)
