/*
 * Pairs an integer code with a boolean status flag.
 */
package com.meldatra.vcoin.bean

data class EventStatus(val code:Int,val status:Boolean)
