/*
 * Keeps face price and price as strings, so callers must parse them before doing arithmetic.
 */
package com.meldatra.vcoin.bean

data class MobileItem(
    val facePrice: String,
    val price: String
)
