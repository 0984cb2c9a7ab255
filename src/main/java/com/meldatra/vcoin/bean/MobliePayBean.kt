/*
 * Carries a mobile number, item ID, price, serial number and nested order parameters.
 */
package com.meldatra.vcoin.bean

data class MobliePayBean(
    val mobile: String,
    val itemId: String,
    val itemPrice: String,
    val serialno: String,
    val payOrderParam: PayOrderParamBean
)
