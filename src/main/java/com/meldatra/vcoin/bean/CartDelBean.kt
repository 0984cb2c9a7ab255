package com.meldatra.vcoin.bean

import java.io.Serializable

/**
 * One cart line sent to cart/delete and in order bodies. isUseVIP: 0 use the VIP price, 1 don't.
 */
data class CartDelBean(
    var productId: String? = null,
    var amount: String? = null,
    var skuId: String? = null,
    var note: String? = null
) : Serializable {
    var isUseVIP: Int? = null
}
