/*
 * The outer class holds no state; it only groups ListBean, one product entry with its prices as
 * text.
 */
package com.meldatra.vcoin.bean

class SearchResultBean {
    data class ListBean(
        val id: Int,
        val name: String,
        val subTitle: String,
        val pic: String,
        val price: String,
        val promotionPrice: String,
        val originalPrice: String,
        val openAnchor: String,
        val payType: String,
        val sale: Int
    )
}
