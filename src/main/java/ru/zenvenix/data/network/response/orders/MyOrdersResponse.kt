package ru.zenvenix.data.network.response.orders

import androidx.annotation.Keep
import serialization.JsonFieldName
import ru.zenvenix.data.network.response.articles.PaginationResponse

/**
 * Pagination reuses the articles type; both fields may be null.
 */
@Keep
data class MyOrdersResponse(
    @JsonFieldName("orders")
    val orders: List<OrderSummaryResponse>?,
    @JsonFieldName("pagination")
    val pagination: PaginationResponse?
)
