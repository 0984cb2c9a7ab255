/*
 * Records one transfer between two users, with amounts as text and an integer status.
 */
package com.meldatra.vcoin.bean

data class TransferBean(
    val orderId: String,
    val fromUser: String,
    val toUser: String,
    val coinType: String,
    val numMoney: String,
    val realNumMoney: String,
    val status: Int,
    val createTime: Long
)
