package com.meldatra.vcoin.bean

class ShopcartBean {
    /**
     * One cart line; quantity and stock are numbers as text.
     */
    data class IntegrationBean(
        val productId: String,
        val skuId: String,
        val productName: String,
        val icon: String,
        val attr: String,
        val price: String,
        var quantity: String,
        val stock: String,
        val productType: String,
        val publishStatus: String,
        val click: Boolean
    )
}
