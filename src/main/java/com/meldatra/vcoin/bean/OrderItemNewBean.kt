/*
 * Holds one order record: its amounts, payment, recharge and approval fields, and its nested item
 * list. It is Serializable, so it can be written out whole through Java serialization. It reports
 * its type field as the list item type.
 */
package com.meldatra.vcoin.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * Money amounts and times are kept as strings and ids and status codes as ints, and nothing here
 * parses or checks them.
 */
data class OrderItemNewBean(
    val amount: String,
    val approver: String,
    val approverId: Int,
    val approverTime: String,
    val bankcardId: Int,
    val createTime: String,
    val faceAmount: String,
    val id: Int,
    val integration: Int,
    val integrationOnlineRechargeStatus: Int,
    val integrationRechargeStatus: Int,
    val ispType: Int,
    val itemId: String,
    val memberId: Int,
    val mobile: String,
    val mobileRechargeStatus: Int,
    val orderId: Int,
    val orderItemList: List<OrderItemModel>,
    val orderSn: String,
    val payAmount: String,
    val payOrderNo: String,
    val payTime: String,
    val payType: Int,
    val status: Int,
    val totalAmount: String,
    val type: Int,
    val updateTime: String,
    val useIntegration: Int
) : MultiItemEntity, Serializable {
    /**
     * Returns the raw type code unchanged, so a multi-type list picks each row's layout straight
     * from the order's type.
     */
    override fun getItemType(): Int = type
}
