/*
 * Gson-parsed product entry with id, name, image string, price and stock.
 */
package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.common.PriceResponse

@Keep
data class Item(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("price") val price: PriceResponse?,
    @SerializedName("stock") val stock: StockResponse?
)
