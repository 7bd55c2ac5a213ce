package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import md.b_2
import ru.zenvenix.data.network.response.common.PriceResponse

/**
 * Every field is nullable, even id; price and stock are nested objects.
 */
@Keep
data class Item(
    @b_2("id") val id: String?,
    @b_2("name") val name: String?,
    @b_2("image") val image: String?,
    @b_2("price") val price: PriceResponse?,
    @b_2("stock") val stock: StockResponse?
)
