/*
 * Holds one history entry; defaults let it be built with no arguments.
 */
package com.meldatra.vcoin.bean.v1

data class HistoryItem(
    var amount: Double = 0.0,
    var createTime: String? = null,
    var type: Int = 0
)
