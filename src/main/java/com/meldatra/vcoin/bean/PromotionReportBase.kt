/*
 * One page of subordinate consumption records with paging counts; only list can be reassigned.
 */
package com.meldatra.vcoin.bean

import java.util.ArrayList

data class PromotionReportBase(
    var list: ArrayList<subordinateConsumptionReportBean>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
