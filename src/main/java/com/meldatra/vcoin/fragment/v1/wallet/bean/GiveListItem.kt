/*
 * Pairs a date string with an integer id in a data class.
 */
package com.meldatra.vcoin.fragment.v1.wallet.bean

data class GiveListItem(val date: String, val id: Int)
