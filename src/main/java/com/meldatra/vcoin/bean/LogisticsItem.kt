/*
 * One entry in LogisticsBean.details. It must stay Serializable, or serializing the parent fails.
 */
package com.meldatra.vcoin.bean

import java.io.Serializable

data class LogisticsItem(
    val datetime: String,
    val id: Int,
    val logisticsId: Int,
    val remark: String,
    val zone: String
) : Serializable
