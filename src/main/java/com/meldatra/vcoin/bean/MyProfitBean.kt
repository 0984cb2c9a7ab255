/*
 * Immutable holder of sixteen non-null String values; being a data class it gets equality and
 * copy, and Serializable allows Java serialization of the whole object.
 */
package com.meldatra.vcoin.bean

import java.io.Serializable

/**
 * Every value stays as text, so callers must parse any numbers themselves.
 */
data class MyProfitBean(
    val keYongShouYi: String,
    val ptjlLeiJiShouYi: String,
    val tjjlJinRiChengGongRenShu: String,
    val tjjlJinRiJiangLi: String,
    val tjjlLLeiJiShouYi: String,
    val weiDaoZhangShouYi: String,
    val xjfyLeiJiShouYi: String,
    val xjfyptjlBangDingHaoYouShu: String,
    val xjfyptjlJiDingDanShu: String,
    val xjfyptjlJinRiShouYi: String,
    val xjfyptjlLeiJiShouYi: String,
    val yiDaoZhangShouYi: String,
    val zgflJinRiDingDanShu: String,
    val zgflJinRiFanLi: String,
    val zgflLeiJiShouYi: String,
    val zongShouYi: String
) : Serializable
