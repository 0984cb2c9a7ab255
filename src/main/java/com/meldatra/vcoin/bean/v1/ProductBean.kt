/*
 * Holds one product record as plain data, with no logic beyond what a Kotlin data class generates.
 * It mixes numbers, text and a nested FlashPromotion.
 */
package com.meldatra.vcoin.bean.v1

import com.meldatra.vcoin.bean.FlashPromotion
import java.math.BigDecimal

/**
 * Only price can be reassigned; every other property is read-only and non-null, so callers must
 * supply all of them. The generated equals, hashCode and copy use every constructor property, so
 * changing price changes equality and hash.
 */
data class ProductBean(
    var price: BigDecimal,
    val autoPublishStatus: Int,
    val brandName: String,
    val colorHex: String,
    val createTime: Long,
    val description: String,
    val detailDesc: String,
    val detailHtml: String,
    val detailMobileHtml: String,
    val detailTitle: String,
    val enterpriseId: Int,
    val enterpriseName: String,
    val erpCode: String,
    val erpId: String,
    val failReason: String,
    val flashPromotion: FlashPromotion,
    val hhtPrice: String,
    val icon: String,
    val id: Int,
    val initialSale: Int,
    val modifyTime: Long,
    val openAnchor: String,
    val payType: Int,
    val pmsProductList: String,
    val productCategoryName: String,
    val productMarketType: String,
    val productType: String,
    val promotionEndTime: String,
    val promotionPerLimit: Int,
    val promotionStartTime: String,
    val promotionType: Int,
    val rebateRatio: Double,
    val recommandStatus: Int,
    val supplierCode: String,
    val supplierName: String,
    val title: String,
    val viceTitle: String,
    val viceTitle2: String,
    val pic: String,
    val promotionPrice: String,
    val originalPrice: String,
    val giftPoint: String,
    val selfBuyReturnAmount: String
)
