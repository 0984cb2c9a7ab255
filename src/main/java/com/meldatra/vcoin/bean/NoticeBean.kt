package com.meldatra.vcoin.bean

/**
 * One notice. status "1" is unread, "2" read; subType is a skip type for AdMoveUtils
 * ("5" opens the order in orderNo); createTime is epoch millis as text.
 */
data class NoticeBean(
    val id: String,
    var status: String,
    val subType: String,
    val orderNo: String,
    var param: String?,
    val title: String,
    val content: String,
    val imgSrc: String,
    val createTime: String
)
