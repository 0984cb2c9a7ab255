package com.meldatra.vcoin.bean

/**
 * The resultInfo JSON the Alipay SDK hands back after a payment.
 */
data class AlipayResult(val alipay_trade_app_pay_response: Response) {
    data class Response(val out_trade_no: String, val trade_no: String)
}
