/*
 * Holds one category node: display fields plus its own id and parentId, secLevelId and topLevelId,
 * with children typed loosely as List<Any>.
 */
package com.meldatra.vcoin.bean

/**
 * All sixteen properties are non-null and have no defaults, so each must be supplied; data-class
 * equality compares every one.
 */
data class Category3List(
    val children: List<Any>,
    val description: String,
    val icon: String,
    val id: Int,
    val currLevel: Int,
    val name: String,
    val nodeType: Int,
    val parameter: String,
    val parentId: Int,
    val pointType: Int,
    val secLevelId: Int,
    val showStatus: Int,
    val sort: Int,
    val themeType: String,
    val topLevelId: Int,
    val typeId: Int
)
