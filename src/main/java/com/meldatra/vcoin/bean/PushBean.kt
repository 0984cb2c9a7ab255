/*
 * Push message fields; implements Serializable so instances can go through Java object
 * serialization.
 */
package com.meldatra.vcoin.bean

import java.io.Serializable

data class PushBean(
    val businessId: String,  //业务参数ID
    val businessType: Int,  //业务类型
    val noticeType: Int,  //通知类型
    val jumpType: Int,
    val messageId: String
) : Serializable
