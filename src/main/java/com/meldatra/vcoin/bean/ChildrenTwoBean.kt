/*
 * Holds one node of a nested listing: text and status fields kept as Strings, a parentId, and its
 * ChildrenThreeBean children; only id has a default (0), and only description is mutable.
 */
package com.meldatra.vcoin.bean

import java.util.ArrayList

data class ChildrenTwoBean(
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
    val sort: String,
    val children: ArrayList<ChildrenThreeBean>
)
