package com.meldatra.vcoin.bean

/**
 * WeChat sns/userinfo answer.
 */
data class WXUserInfoBean(
    val openid: String,
    val nickname: String,
    val sex: Int,
    val headimgurl: String,
    val unionid: String
)
