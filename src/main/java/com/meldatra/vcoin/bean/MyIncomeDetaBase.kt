/*
 * Holds one page of income detail items with its paging counts.
 */
package com.meldatra.vcoin.bean

import java.util.ArrayList

data class MyIncomeDetaBase(
    val list: ArrayList<MyIncomeDetaItem>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
)
