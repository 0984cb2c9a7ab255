/*
 * Holds one immutable record of text, number and time fields plus a list of Product125Bean items,
 * with value-based equals, hashCode, toString and copy generated by the data class.
 */
package com.meldatra.vcoin.bean.v1

import com.meldatra.vcoin.bean.Product125Bean

/**
 * No property is nullable and none has a default, so every one of the 27 constructor arguments
 * must be passed.
 */
data class HomeBean(
    val colorHex: String,
    val endTime: Long,
    val icon: String,
    val id: Int,
    val note: String,
    val parameter: String,
    val region: Int,
    val sort: Int,
    val startTime: Long,
    val status: Int,
    val styleType: Int,
    val target: String,
    val title: String,
    val type: Int,
    val viceTitle: String,
    val viceTitle2: String,
    val pmsProductList: List<Product125Bean>,
    val titletwo: String,
    val viceTitletwo: String,
    val viceTitletwo2: String,
    val colorHextwo: String,
    val typetwo: Int,
    val targettwo: String,
    val parametertwo: String,
    val flashPromotionSessionId: Long,
    val originalPrice:String,
    val openAnchor: String
)
