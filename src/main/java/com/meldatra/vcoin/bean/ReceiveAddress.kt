/*
 * Holds the recipient's name and phone, with the address split into province, city, region and
 * detail; it is serializable.
 */
package com.meldatra.vcoin.bean

import java.io.Serializable

data class ReceiveAddress(
    val name: String,
    val phoneNumber: String,
    val province: String,
    val city: String,
    val region: String,
    val detailAddress: String
) : Serializable
