/*
 * Top-level wrapper that Gson parses first; the whole catalog payload sits under the "data" key.
 */
package ru.zenvenix.data.network.response.catalog

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CatalogResponse(
        @field:SerializedName("data")
        val data: CatalogDataResponse?)
