/*
 * Holds one page of subordinateConsumptionRankingBean entries along with its paging counts.
 */
package com.meldatra.vcoin.bean

data class ConsumerListBase(val list:MutableList<subordinateConsumptionRankingBean>,val pageNum:Int,val pageSize:Int,val total:Int,val totalPage:Int)
