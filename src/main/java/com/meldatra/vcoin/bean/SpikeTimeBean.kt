package com.meldatra.vcoin.bean

import java.io.Serializable

/**
 * A flash-sale session; status is AT_ONCE, SOLD_OUT, NOTITY_ME or EHD; times are clock times.
 */
data class SpikeTimeBean(
    val id: Long,
    val name: String,
    val status: String,
    val startTime: String,
    val endTime: String
) : Serializable
