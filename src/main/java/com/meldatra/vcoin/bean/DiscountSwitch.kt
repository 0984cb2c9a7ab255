package com.meldatra.vcoin.bean

//币卷优惠，开或关
data class DiscountSwitch(val discount:Int)
