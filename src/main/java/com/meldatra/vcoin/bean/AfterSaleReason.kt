/*
 * Holds one after-sale reason name, which may be null.
 */
package com.meldatra.vcoin.bean

data class AfterSaleReason(var name: String? = null)
