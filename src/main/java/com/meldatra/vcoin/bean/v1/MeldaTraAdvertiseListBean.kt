/*
 * Wraps a list of advert entries, reusing the bean package's type.
 */
package com.meldatra.vcoin.bean.v1

import com.meldatra.vcoin.bean.AdvertiseListBean

data class MeldaTraAdvertiseListBean(val list: List<AdvertiseListBean>)
