package com.meldatra.vcoin.bean.v1

import java.math.BigDecimal

/**
 * The user's assets: points (hhtAssets) and tokens (tokenAssets).
 */
data class LinLiToken(val hhtAssets: BigDecimal, val tokenAssets: BigDecimal)
