package com.meldatra.vcoin.bean

/**
 * share/getInviteList entry (phone, createTime) and share/getInvite (code, inviteCount, inviteLink).
 */
data class InviteBean(
    val code: String,
    val inviteCount: String,
    val inviteLink: String,
    val phone: String,
    val createTime: Long
)
