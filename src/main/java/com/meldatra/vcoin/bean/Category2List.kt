/*
 * Models a second-level category under Category1List for an expandable multi-type list: it can
 * hold Category3List subitems and reports item type 1 and level 1.
 */
package com.meldatra.vcoin.bean

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * As in Category1List, isSelect takes part in equals and hashCode, and children stays apart from
 * the inherited subitems.
 */
data class Category2List(val children: List<Category3List>,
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
                     val typeId: Int,
                     var isSelect: Boolean
) : AbstractExpandableItem<Category3List>(), MultiItemEntity {

    /**
     * Item type 1 separates these rows from Category1List rows, which use type 0.
     */
    override fun getItemType(): Int = 1

    override fun getLevel(): Int = 1
}
