/*
 * Wraps the list of invite entries from one response.
 */
package com.meldatra.vcoin.bean

data class InviteListBean(val list: List<InviteBean>)
