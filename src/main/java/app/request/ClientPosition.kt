package app.request

import md.b_2

/**
 * Each coordinate is nullable on its own, and nothing here requires both together.
 */
data class ClientPosition(
    @b_2("latitude")
    val latitude: Double?,
    @b_2("longitude")
    val longitude: Double?,
)
