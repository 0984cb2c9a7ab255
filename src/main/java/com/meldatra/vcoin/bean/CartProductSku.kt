package com.meldatra.vcoin.bean

import androidx.annotation.Keep

@Keep
data class CartProductSku(
    val productId: Int,
    val quantity: Int,
    val skuId: Int
)
