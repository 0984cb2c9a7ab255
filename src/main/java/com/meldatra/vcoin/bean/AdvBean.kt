package com.meldatra.vcoin.bean

/**
 * Advert list of home/advertise/list (MainDao.getAdvertiseList).
 */
data class AdvBean(val list: List<AdvertiseListBean>)
