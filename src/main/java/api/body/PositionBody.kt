package api.body

import md.JsonFieldName

/**
 * Serialized under the JSON keys "latitude" and "longitude" via the field annotations.
 */
data class PositionBody(
    @field:JsonFieldName("latitude")
    private var latitude: Double,

    @field:JsonFieldName("longitude")
    private var longitude: Double
)
