package com.meldatra.vcoin.bean

/**
 * A first-level category of productCategory/list/withChildren with its sub-categories.
 */
data class WithChildrenBean(val id: Int, val name: String, val children: List<ChildrenBean>) {
    data class ChildrenBean(val id: Int, val name: String, val icon: String)
}
