/*
 * Wraps a list of MobileItem entries with an integer onOff value.
 */
package com.meldatra.vcoin.bean

data class MobileListBean(
    val onOff: Int,
    val items: List<MobileItem>
)
