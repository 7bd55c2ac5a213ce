/*
 * Gson-mapped page of order summaries together with the pagination data returned alongside them.
 */
package ru.zenvenix.data.network.response.orders

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.articles.PaginationResponse

/**
 * Keep stops the shrinker from removing or renaming this class, which Gson fills by reflection.
 */
@Keep
data class MyOrdersResponse(
    @SerializedName("orders")
    val orders: List<OrderSummaryResponse>?,
    @SerializedName("pagination")
    val pagination: PaginationResponse?
)
