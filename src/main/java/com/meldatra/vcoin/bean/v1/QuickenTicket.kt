/*
 * Mutable record with a BigDecimal price, so decimal amounts stay exact.
 */
package com.meldatra.vcoin.bean.v1

import java.math.BigDecimal

data class QuickenTicket(
    var id: Int,
    var createTime: Long,
    var price: BigDecimal,
    var day: Int,
    var description: String
)
