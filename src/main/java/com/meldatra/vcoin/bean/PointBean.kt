package com.meldatra.vcoin.bean

import java.io.Serializable

/**
 * One points change. changeType 0 is a gain, anything else a spend; createTime is epoch millis
 * as text.
 */
data class PointBean(
    val changeType: Int,
    val changeCount: String,
    val createTime: String,
    val productName: String,
    val subOrders: List<SubOrdersBean>
) : Serializable {
    data class SubOrdersBean(val orderSn: String) : Serializable
}
