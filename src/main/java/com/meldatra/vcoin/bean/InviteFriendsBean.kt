/*
 * A member's invite code, link, counts and reward amounts; the counts and rewards are held as
 * strings.
 */
package com.meldatra.vcoin.bean

data class InviteFriendsBean(
    val code: String,
    val growthCount: String,
    val inviteCount: String,
    val inviteLink: String,
    val memberId: Int,
    val singleReward: String,
    val todayRewardMax: String
)
