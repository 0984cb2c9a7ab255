package com.meldatra.vcoin.bean

/**
 * 积分收支记录列表实体
 */
data class PointAccountItemBean(
    val sourceType: Int,   //来源类型
    val changeCount: String,  //变动数量
    val changeType: Int,  //变更类型
    val payType: Int,   //支付方式
    val createTime: Long, //生成时间
    val orderSn: String, // 订单编号
    val status: Int //状态
)
