/*
 * Pairs a mutable ArrayList of OrderItemNewBean with four Int paging fields.
 */
package com.meldatra.vcoin.bean

import java.util.ArrayList

data class NewOrdersBase(
        val list: ArrayList<OrderItemNewBean>,
        val pageNum: Int,
        val pageSize: Int,
        val total: Int,
        val totalPage: Int
)
