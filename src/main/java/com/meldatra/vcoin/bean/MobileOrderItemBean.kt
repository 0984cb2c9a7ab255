/*
 * Describes one order record: amounts are strings, createTime and updateTime are Long values, and
 * status and ispType are integer codes.
 */
package com.meldatra.vcoin.bean

import java.io.Serializable

/**
 * Implements Serializable, which works because every property is a String, Int or Long.
 */
data class MobileOrderItemBean(
    val amount: String,
    val createTime: Long,
    val faceAmount: String,
    val id: Int,
    val ispType: Int,
    val itemId: String,
    val memberId: Int,
    val mobile: String,
    val rechargeOrderNo: String,
    val remark: String,
    val status: Int,
    val updateTime: Long,
    val payOrderNo: String
) : Serializable
