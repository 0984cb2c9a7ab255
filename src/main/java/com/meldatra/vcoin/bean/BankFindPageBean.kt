package com.meldatra.vcoin.bean

/**
 * bankCard/queryList as read by the bank card list.
 */
data class BankFindPageBean(val bussData: List<BussDataBean>) {
    data class BussDataBean(val id: Long, val bankNo: String, val bankName: String)
}
