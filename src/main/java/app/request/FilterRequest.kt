/*
 * Holds three boolean filter flags that Gson serializes into a stores request.
 */
package app.request

import com.google.gson.annotations.SerializedName

data class FilterRequest(
    @SerializedName("allAvailable")
    val allAvailable: Boolean,
    @SerializedName("allTime")
    val allTime: Boolean,
    @SerializedName("getToday")
    val today: Boolean
) {
    override fun toString(): String =
        "FilterRequest(allAvailable=$allAvailable, allTime=$allTime, getToday=$today)"
}
