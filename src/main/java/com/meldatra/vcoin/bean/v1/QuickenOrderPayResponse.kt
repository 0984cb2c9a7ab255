/*
 * Data class holding two Strings; equals, hashCode and copy use both.
 */
package com.meldatra.vcoin.bean.v1

data class QuickenOrderPayResponse(var orderNo: String, var sign: String)
