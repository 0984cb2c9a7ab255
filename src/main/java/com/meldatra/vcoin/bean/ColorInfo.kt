/*
 * Pairs an optional image URL with six palette colours, each an ARGB Int that starts as opaque
 * grey 0xFF999999 until reassigned.
 */
package com.meldatra.vcoin.bean

/**
 * toInt() is required because 0xFF999999 exceeds Int.MAX_VALUE, making the literal a Long; the
 * conversion keeps the same 32 bits as a negative Int.
 */
data class ColorInfo(
    var imgUrl: String? = null,
    var vibrantColor: Int = 0xFF999999.toInt(),
    var vibrantDarkColor: Int = 0xFF999999.toInt(),
    var vibrantLightColor: Int = 0xFF999999.toInt(),
    var mutedColor: Int = 0xFF999999.toInt(),
    var mutedDarkColor: Int = 0xFF999999.toInt(),
    var mutedLightColor: Int = 0xFF999999.toInt()
)
