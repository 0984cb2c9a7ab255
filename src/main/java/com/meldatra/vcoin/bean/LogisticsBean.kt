/*
 * Groups tracking fields with an ordered list of LogisticsItem details. The bean and its items are
 * Serializable, so they serialize as one object graph.
 */
package com.meldatra.vcoin.bean

import java.io.Serializable

/**
 * lastUpdateTime is a Long, while each item's datetime is a String.
 */
data class LogisticsBean(
    val companycode: String,
    val companyname: String,
    val details: List<LogisticsItem>,
    val id: Int,
    val lastUpdateTime: Long,
    val no: String,
    val orderSn: String,
    val status: Int,
    val statusDetail: String
) : Serializable
