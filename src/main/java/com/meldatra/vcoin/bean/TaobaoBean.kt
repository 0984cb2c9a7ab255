/*
 * Holds seven non-null String fields, including carrier, province and telString, compared by
 * value.
 */
package com.meldatra.vcoin.bean

data class TaobaoBean(
    val areaVid: String,
    val carrier: String,
    val catName: String,
    val ispVid: String,
    val mts: String,
    val province: String,
    val telString: String
)
