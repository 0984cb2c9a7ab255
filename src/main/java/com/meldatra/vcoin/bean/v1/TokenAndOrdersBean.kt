/*
 * Holds the token count as a BigDecimal plus the recent purchases.
 */
package com.meldatra.vcoin.bean.v1

import java.math.BigDecimal

data class TokenAndOrdersBean(val tokenCount: BigDecimal, val newOrders: List<NewOrder>)
