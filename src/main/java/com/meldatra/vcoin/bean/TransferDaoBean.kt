/*
 * Holds one page of transfer records plus the total page count.
 */
package com.meldatra.vcoin.bean

data class TransferDaoBean(val list: List<TransferBean>, val totalPage: Int)
