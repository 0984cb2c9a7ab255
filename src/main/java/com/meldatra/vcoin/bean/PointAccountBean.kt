package com.meldatra.vcoin.bean

/**
 * 积分收支记录搜索参数实体
 */
data class PointAccountBean(
    var pageSize: Int,
    var pageNum: Int,
    var startTime: String?,   //	开始时间
    var endTime: String?   //	结束时间
)
