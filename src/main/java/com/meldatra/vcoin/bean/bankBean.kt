/*
 * One bank card, with a numeric id, card number and bank name.
 */
package com.meldatra.vcoin.bean

data class bankBean(val id: Long, val bankNo: String, val bankName: String)
