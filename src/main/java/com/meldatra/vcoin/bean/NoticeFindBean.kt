/*
 * Holds one page of notices together with the total page count.
 */
package com.meldatra.vcoin.bean

data class NoticeFindBean(val list: List<NoticeBean>, val totalPage: Int)
