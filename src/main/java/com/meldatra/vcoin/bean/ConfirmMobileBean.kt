/*
 * Carries four required String identifiers, orderNo, outTradeNo, tradeNo and prepayId, with no
 * defaults.
 */
package com.meldatra.vcoin.bean

data class ConfirmMobileBean(
    val orderNo: String,
    val outTradeNo: String,
    val tradeNo: String,
    val prepayId:String
    )
