package ru.zenvenix.data.network.request.stores

import androidx.annotation.Keep
import md.b_2

/**
 * Wraps exactly one point; the coordinates are held in PointBody.
 */
@Keep
data class BestBody(
    @b_2("point") val point: PointBody
)
