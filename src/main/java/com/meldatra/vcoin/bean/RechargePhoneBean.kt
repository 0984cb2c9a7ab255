/*
 * Immutable pair of a code and a status, both kept as strings.
 */
package com.meldatra.vcoin.bean

data class RechargePhoneBean (
    val code: String,
    val status: String
)
