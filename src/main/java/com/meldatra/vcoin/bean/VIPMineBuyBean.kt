/*
 * Pairs an amount with a payWay, both kept as non-null Strings.
 */
package com.meldatra.vcoin.bean

data class VIPMineBuyBean(
    val amount: String,
    val payWay: String
)
