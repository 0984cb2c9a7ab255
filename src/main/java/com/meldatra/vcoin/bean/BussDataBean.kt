package com.meldatra.vcoin.bean

/**
 * The member record of GET personal, also kept as the logged-in user (AppUserData.getUserBean).
 * Order counts and expireTime (epoch millis) are strings.
 */
data class BussDataBean(
    var id: String = "",
    var userName: String = "",
    var phone: String = "",
    var nickName: String = "",
    var nickname: String = "",
    var icon: String = "",
    var memberLevelId: String = "",
    var memberLevel: memberLevelBean? = null,
    var expireTime: String = "",
    var pendingPayment: String = "",
    var pendingShipped: String = "",
    var merchantShipped: String = "",
    var sysCounter: Int = 0,
    var higherLevelName: String = "",
    var integration: String = "",
    var totalIntegration: String = "",
    var growth: String = "",
    var coupon: String = "",
    var needHht: String = "",
    var isUseTransfer: Boolean = false,
    var isSettingPayPassword: Boolean = false
)
