/*
 * Mutable data holder for one record: the amount and rate fields are BigDecimal, keeping decimal
 * values exact, and every time field is a Long.
 */
package com.meldatra.vcoin.bean.v1

import java.math.BigDecimal

data class InSynthesis(
    var id: Int,
    var createTime: Long,
    var updateTime: Long,
    var memberId: Int,
    var hhtAmount: BigDecimal,
    var amount: BigDecimal,
    var exchangeRate: BigDecimal,
    var currency: String,
    var reversed: Int,
    var completeTime: Long,
    var state: Int,
    var useAccelerateCard: Int,
    var accelerateCardId: Int,
    var description: String
)
