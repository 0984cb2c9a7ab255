/*
 * Bundles two menu-item lists, adverts and a session id; only the advert list is reassignable.
 */
package com.meldatra.vcoin.bean

data class Home125_1(
    val list: List<Home125MenuItem>,
    val listsan: List<Home125MenuItem>,
    var advertiseList: List<AdvertiseListBean> ,
    val flashPromotionSessionId: Long,
)
