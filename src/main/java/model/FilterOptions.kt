package model

import com.google.gson.annotations.SerializedName
import com.quarovex.valueobject.FilterFacet
import com.quarovex.valueobject.ItemsPrice
import com.quarovex.valueobject.ItemsSort

/** What a product list can be sorted and filtered by: the sort options, the facets and the price range. */
data class FilterOptions(
    @SerializedName("sorts") val sorts: List<ItemsSort>?,
    @SerializedName("facets") val facets: List<FilterFacet>?,
    @SerializedName("price") val price: ItemsPrice?,
)
