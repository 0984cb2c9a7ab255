/*
 * Holds one order record with its amount, payment, approval and recharge fields, timestamps and a
 * numeric status.
 */
package com.meldatra.vcoin.bean

data class CreateHHTOrder(
    val amount:String,
    val approver:String,
    val approverId:String,
    val approverTime:String,
    val bankcardId:String,
    val createTime:Long,
    val id:String,
    val integration:String,
    val memberId:String,
    val payOrderNo:String,
    val payTime:String,
    val payType:String,
    val rechargeOrderNo:String,
    val remark:String,
    val status:Int,
    val updateTime:String
)
