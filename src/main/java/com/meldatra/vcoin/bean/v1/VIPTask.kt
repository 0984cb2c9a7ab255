/*
 * Immutable holder pairing current subordinate spending and count with their targets and the next
 * level, with no logic.
 */
package com.meldatra.vcoin.bean.v1

import java.math.BigDecimal

/**
 * Data-class equality uses BigDecimal.equals, so amounts 10.0 and 10.00 make otherwise identical
 * tasks unequal.
 */
data class VIPTask(
    /**
     * 当前下级消费总额
     */
    val currentLowerLevelShoppingAmount: BigDecimal,
    /**
     * int 当前有效下级总户数
     */
    val currentLowerLevelNum: Int,
    /**
     * 目标下级消费总额
     */
    val lowerLevelShoppingAmount: BigDecimal,
    /**
     * int 目标有效下级总户数
     */
    val lowerLevelNum: Int,
    /**
     * int 目标上升到第几级
     */
    val nextLevel: Int
)
