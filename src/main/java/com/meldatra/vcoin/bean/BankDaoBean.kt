package com.meldatra.vcoin.bean

/**
 * bankCard/queryList as read by the recharge screens: the cards and the points-per-yuan rate.
 */
data class BankDaoBean(val bankList: List<bankBean>, val rate: String)
