/*
 * Holds one menu entry's display, timing, ordering and promotion fields as an immutable value.
 */
package com.meldatra.vcoin.bean

import java.io.Serializable

/**
 * Marked Serializable, so every field here must stay serializable for an entry to be written out.
 */
data class Home125MenuItem(
   val colorHex: String,
   val endTime: Long,
   val icon: String,
   val id: Int,
   val note: String,
   val parameter: String,
   val pmsProductList: String,
   val region: Int,
   val sort: Int,
   val startTime: Long,
   val status: Int,
   val styleType: String,
   val target: String,
   val title: String,
   val type: Int,
   val viceTitle: String,
   val viceTitle2: String,
   val flashPromotionSessionId: Long
) : Serializable
