/*
 * Gson serializes this body as a JSON object with latitude and longitude fields.
 */
package api.body

import com.google.gson.annotations.SerializedName

data class PositionBody(
    @field:SerializedName("latitude")
    private var latitude: Double,

    @field:SerializedName("longitude")
    private var longitude: Double
)
