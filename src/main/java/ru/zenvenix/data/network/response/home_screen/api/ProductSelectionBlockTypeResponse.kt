/*
 * Gson picks a constant by its SerializedName string, and an unrecognized type string yields null;
 * value repeats each constant's name.
 */
package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
enum class ProductSelectionBlockTypeResponse(val value: String) {
    @SerializedName("DEFAULT")
    DEFAULT("DEFAULT"),
    @SerializedName("PREVIOUSLY_ORDERED")
    PREVIOUSLY_ORDERED("PREVIOUSLY_ORDERED")
}
