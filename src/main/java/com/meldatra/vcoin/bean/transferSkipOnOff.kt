/*
 * Holds an on/off string paired with a url, both required.
 */
package com.meldatra.vcoin.bean

data class transferSkipOnOff(
    val onOff:String,
    val url:String
)
