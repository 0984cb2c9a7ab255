package com.meldatra.vcoin.bean

/**
 * Product detail of product/getProductInfo. isCollection "1" collected; isThresholdProduct and
 * the *RebateOff flags are 1 when on; memberLevel "0"/"1"/"2".
 */
data class ProductDescBean(
    val id: Int,
    val pic: String,
    val albumPics: String,
    val detailTitle: String,
    val detailDesc: String,
    val detailMobileHtml: String,
    val price: String,
    val vipPrice: String,
    val originalPrice: String,
    val openAnchor: String,
    val sale: Int,
    val stock: String,
    val publishStatus: String,
    val payType: String,
    val productType: String,
    val productMarketType: String,
    val flashPromotion: FlashPromotionBean,
    val displayCoupon: Boolean,
    val couponPrice: String,
    val smsCouponLabelList: List<CouponLabelDtoBean>,
    val totalCoupon: String,
    val isVipproduct: Boolean,
    val products: List<VIPHomeItemBean>,
    @get:JvmName("getIsThresholdProduct")
    val isThresholdProduct: Int,
    val selfBuyReturnAmount: String,
    val shareReturnAmount: String,
    val rebateOff: Int,
    val level0RebateOff: Int,
    val level1RebateOff: Int,
    val level2RebateOff: Int,
    val normalIncome: String,
    val silverIncome: String,
    val goldIncome: String,
    var memberLevel: String,
    val rebateMap: rebateMapProBean,
    val productCategoryId: Int,
    val enterpriseId: Int,
    val skuStockList: List<PmsSkuStocksBean>,
    @get:JvmName("getIsCollection") @set:JvmName("setIsCollection")
    var isCollection: String
)
