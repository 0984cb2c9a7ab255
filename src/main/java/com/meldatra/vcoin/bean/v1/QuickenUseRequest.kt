/*
 * Holds three String fields; each is var, so reassignable after construction.
 */
package com.meldatra.vcoin.bean.v1

data class QuickenUseRequest(var outTradeNo: String, var tradeNo: String, var orderNo: String)
