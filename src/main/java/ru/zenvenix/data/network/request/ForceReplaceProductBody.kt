/*
 * One product reference, an id plus a type, used in the products list of ForceReplaceProductsBody.
 * Either value may be null.
 */
package ru.zenvenix.data.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ru.zenvenix.data.network.response.common.ProductType

@Keep
data class ForceReplaceProductBody(
    @field:SerializedName("id")
    val id: String?,
    @field:SerializedName("type")
    val type: ProductType?
)
