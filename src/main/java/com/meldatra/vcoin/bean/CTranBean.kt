package com.meldatra.vcoin.bean

import androidx.annotation.Keep

@Keep
data class CTranBean(
    val country: String,
    val mobile: String
)
