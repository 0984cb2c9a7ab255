/*
 * Wraps the list of flash-sale products from one response.
 */
package com.meldatra.vcoin.bean

data class SpikeBean(val list: List<SpikesBean>)
