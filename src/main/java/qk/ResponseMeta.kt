package qk

import com.google.gson.annotations.SerializedName
import com.quarovex.clean.data.dto.FilterFacetDto
import com.quarovex.clean.data.dto.ProductsPriceDto
import com.quarovex.clean.data.dto.ProductsSortDto

/**
 * The "meta" object of a list response: the total count and the sorts, price range and filters
 * that the list offers.
 */
data class ResponseMeta(
    @SerializedName("total")
    val total: Int? = null,
    @SerializedName("sorts")
    val sorts: List<ProductsSortDto>? = null,
    @SerializedName("prices")
    val prices: ProductsPriceDto? = null,
    @SerializedName("filters")
    val filters: List<FilterFacetDto>? = null,
)
