/*
 * Gson parses store filter flags into this class; each is nullable, so an absent key yields null,
 * not false.
 */
package ru.zenvenix.data.network.response.stores

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StoresFilterResponse(
    @SerializedName("allAvailable")
    val allAvailable: Boolean?,
    @SerializedName("getToday")
    val getToday: Boolean?,
    @SerializedName("allTime")
    val allTime: Boolean?,
    @SerializedName("isFavorite")
    val isFavorite: Boolean?
)
