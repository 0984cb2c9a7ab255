package com.meldatra.vcoin.bean

import java.io.Serializable

/**
 * Payment and delivery facts of an order; the times are epoch millis as text, "" when not yet.
 */
data class OrderInfo(
    val payTime: String,
    val dealTime: String,
    val shipTime: String,
    val deliveryCompany: String,
    val deliverySn: String,
    val serialNumber: String
) : Serializable
