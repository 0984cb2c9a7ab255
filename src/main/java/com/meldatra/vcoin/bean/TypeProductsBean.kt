package com.meldatra.vcoin.bean

/**
 * One page of products.
 */
data class TypeProductsBean(val list: MutableList<HotProductListBean>)
