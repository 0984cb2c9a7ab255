/*
 * Pairs a phone number with its growth value and ranking.
 */
package com.meldatra.vcoin.bean

data class Candybean(val phone: String, val growth: String, val myRanking: String)
