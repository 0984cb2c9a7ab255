/*
 * Pairs an integer type code with a display name and an icon string.
 */
package com.meldatra.vcoin.bean

data class MainMsgMap(
    val type: Int,
    val name: String,
    val icon: String
)
