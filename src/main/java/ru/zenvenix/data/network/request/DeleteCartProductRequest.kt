/*
 * Request body holding the id of one cart product to delete.
 */
package ru.zenvenix.data.network.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeleteCartProductRequest(
    @field:SerializedName("productId")
    val productId: String
)
