package com.meldatra.vcoin.bean.v1

/**
 * A recent purchase shown in the home ticker.
 */
data class NewOrder(val phone: String, val productName: String, val integration: String, val icon: String?)
