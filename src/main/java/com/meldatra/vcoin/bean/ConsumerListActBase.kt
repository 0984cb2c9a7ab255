/*
 * Pairs a subordinate count, kept as a String, with a ConsumerListBase ranking object.
 */
package com.meldatra.vcoin.bean

data class ConsumerListActBase(
    val numberOfSubordinates: String,
    val subordinateConsumptionRanking: ConsumerListBase
)
