/*
 * Tab of products with a title and a sort key, filled by Gson and compared as a DiffItem.
 */
package com.quarovex.valueobject

import com.google.gson.annotations.SerializedName
import com.quarovex.clean.data.dto.ProductDto
import diff.DiffItem

class ItemTab(
    @SerializedName(value = "title")
    val title: String?,
    @SerializedName(value = "items")
    val items: List<ProductDto>?,
    @SerializedName(value = "sort")
    val sort: Int
) : DiffItem<ItemTab> {
    
    /**
     * Tabs match by title alone, so two tabs with null titles count as the same item.
     */
    override fun areItemsTheSame(other: ItemTab): Boolean {
        return title == other.title
    }
    
    override fun getChangePayload(oldItem: ItemTab, newItem: ItemTab): Any? {
        return null
    }
    
    override fun areContentsTheSame(other: ItemTab): Boolean {
        return false
    }
}
