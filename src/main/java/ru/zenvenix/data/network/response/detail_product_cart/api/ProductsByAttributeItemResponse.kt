/*
 * One selectable option within an attribute group; isSelected is nullable, so null has to be
 * handled apart from false.
 */
package ru.zenvenix.data.network.response.detail_product_cart.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductsByAttributeItemResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("isSelected")
    val isSelected: Boolean?,
    @SerializedName("name")
    val name: String?,
)
