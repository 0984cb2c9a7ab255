/*
 * Holds one category entry, keeping parentId, sort and productCount as strings rather than
 * numbers.
 */
package com.meldatra.vcoin.bean

/**
 * Only description is mutable, and id alone has a default of 0.
 */
data class ChildrenThreeBean(
    var description: String,
    val icon: String,
    val id: Int = 0,
    val keywords: String,
    val level: String,
    val name: String,
    val navStatus: String,
    val parentId: String,
    val productCount: String,
    val productUnit: String,
    val showStatus: String,
    val sort: String
)
