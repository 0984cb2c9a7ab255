package com.meldatra.vcoin.bean

import java.io.Serializable

/**
 * One advert or banner picture; skipType/skipParam/skipParam2 go to AdMoveUtils.setMove.
 */
class AdvertiseListBean(var pic: String? = null) : Serializable {
    var url: String? = null
    var skipType: String? = null
    var skipParam: String? = null
    var skipParam2: String? = null
    var colorHex: String? = null
}
