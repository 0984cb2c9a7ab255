package com.meldatra.vcoin.bean

/**
 * 响应参数
 */
data class QueryPushConfigBean(
    val createTime: Long,  //创建时间
    val deviceAlias: String,  //设备名
    val deviceTokens: String,  //设备ID
    val deviceType: Int,  // 设备类型
    val id: Int,  // 配置id
    val memberId: Int,  //用户id
    val serviceNoticeStatus: Int,  // 服务提醒
    val sysNoticeStatus: Int,  // 系统消息
    val updateTime: Long  //修改时间
)
