/*
 * Holds one product record's prices, stock, status flags, promotion window, descriptive text and
 * supplier details, and implements the BaseRecyclerViewAdapter library's MultiItemEntity so a
 * multi-type adapter can pick a layout for each item; every instance reports item type 1.
 */
package com.meldatra.vcoin.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Every property is non-null and has no default, so each value must be supplied on construction.
 * Prices mix types: costPrice, hhtPrice and originalPrice are Double, while price, vipPrice and
 * promotionPrice are String and need parsing before arithmetic.
 */
data class VIPMineProBean(
    val albumPics: String,
    val autoPublishStatus: Int,
    val brandId: String,
    val brandName: String,
    val costPrice: Double,
    val couponLabelDto: String,
    val createTime: Long,
    val deleteStatus: Int,
    val description: String,
    val detailDesc: String,
    val detailHtml: String,
    val detailMobileHtml: String,
    val detailTitle: String,
    val discount: Int,
    val displayCoupon: Boolean,
    val enterpriseId: Int,
    val enterpriseName: String,
    val erpCode: String,
    val erpId: String,
    val failReason: String,
    val feightTemplateId: Int,
    val flashPromotion: String,
    val giftGrowth: Int,
    val giftPoint: Int,
    val hhtPrice: Double,
    val id: Int,
    val initialSale: Int,
    val keywords: String,
    val label: String,
    val lowStock: Int,
    val modifyTime: String,
    val name: String,
    val newStatus: Int,
    val note: String,
    val openAnchor: Int,
    val originalPrice: Double,
    val payType: String,
    val pic: String,
    val previewStatus: Int,
    val price: String,
    val productAttributeCategoryId: Int,
    val productCategoryId: Int,
    val productCategoryName: String,
    val productMarketType: String,
    val productSn: String,
    val productSort: Int,
    val productType: Int,
    val promotionEndTime: String,
    val promotionPerLimit: Int,
    val promotionPrice: String,
    val promotionStartTime: String,
    val promotionType: Int,
    val publishStatus: Int,
    val rebateRatio: Double,
    val recommandStatus: Int,
    val sale: Int,
    val serviceIds: String,
    val sort: Int,
    val stock: Int,
    val subTitle: String,
    val supplierCode: String,
    val supplierName: String,
    val unit: String,
    val usePointLimit: Int,
    val verifyStatus: Int,
    val vipDiscount: String,
    val vipPrice: String,
    val vipproduct: Boolean,
    val weight: Double,

    val needMinPoint: Double,
) : MultiItemEntity {

    // Returns 1 whatever the field values are, so a multi-item adapter shows every VIPMineProBean
    // with the layout it registers for type 1.
    override fun getItemType(): Int = 1

}
