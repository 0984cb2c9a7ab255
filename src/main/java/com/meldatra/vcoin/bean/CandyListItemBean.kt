package com.meldatra.vcoin.bean

import androidx.annotation.Keep

//糖果日志明细
@Keep
data class CandyListItemBean(
    val changeCount: String,
    val changeType: String,
    val createTime: Long,
    val id: Int,
    val memberId: String,
    val operateMan: String,
    val operateNote: String,
    val sourceType: String
)
