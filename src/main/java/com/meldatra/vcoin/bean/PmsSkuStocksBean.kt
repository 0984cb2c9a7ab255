package com.meldatra.vcoin.bean

/**
 * One SKU of a product. lockStock is set by the SKU dialog to the chosen quantity.
 */
data class PmsSkuStocksBean(
    val id: Int,
    val productId: Int,
    val price: String,
    val stock: String,
    var lockStock: Int,
    val pic: String,
    val sp1: String,
    val vipDiscount: String,
    val selfBuyReturnAmount: String,
    val attributes: List<Attribute>
) {
    data class Attribute(val key: String, val value: String)
}
