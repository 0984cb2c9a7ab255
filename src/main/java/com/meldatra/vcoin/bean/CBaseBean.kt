package com.meldatra.vcoin.bean

import androidx.annotation.Keep

/**
 * obj is untyped, so callers must cast or convert it themselves.
 */
@Keep
data class CBaseBean(
    val code: String,
    val msg: String,
    val obj: Any,
    val success: Boolean
)
