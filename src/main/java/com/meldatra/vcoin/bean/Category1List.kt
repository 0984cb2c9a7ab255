/*
 * Models a top-level category for an expandable multi-type list: it can hold Category2List
 * subitems and reports item type 0 and level 0, one step above Category2List.
 */
package com.meldatra.vcoin.bean

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Because isSelect is a var constructor property, changing it changes equals and hashCode; the
 * children list is a separate field from the inherited subitems.
 */
data class Category1List(val children: List<Category2List>,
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
) : AbstractExpandableItem<Category2List>(), MultiItemEntity {

    /**
     * Item type 0 is the view type for top-level rows.
     */
    override fun getItemType(): Int = 0

    override fun getLevel(): Int = 0
}
