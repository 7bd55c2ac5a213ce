/*
 * Gson-mapped checkout section with a nullable ItemSectionTitle, a description read from descr, an
 * amount and crossed amount, and its product list.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName
import com.quarovex.valueobject.ItemSectionTitle

class CheckoutItemSectionDto(
    @SerializedName("title") val title: ItemSectionTitle?,
    @SerializedName("descr") val description: String?,
    @SerializedName("amount") val amount: Double?,
    @SerializedName("amount_crossed") val amountCrossed: Double?,
    @SerializedName("items") val items: List<ProductDto>
)
