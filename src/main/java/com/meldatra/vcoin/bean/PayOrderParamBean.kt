/*
 * Carries one payment request: a pay method, the ids of the orders paid together, and a password.
 */
package com.meldatra.vcoin.bean

data class PayOrderParamBean(
    val payWay: String,
    val orderIds: List<String>,
    val password: String
)
