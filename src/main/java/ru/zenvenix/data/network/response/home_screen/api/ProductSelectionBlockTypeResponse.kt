package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import md.b_2

/**
 * Each value equals its constant name and its annotation argument.
 */
@Keep
enum class ProductSelectionBlockTypeResponse(val value: String) {
    @b_2("DEFAULT")
    DEFAULT("DEFAULT"),
    @b_2("PREVIOUSLY_ORDERED")
    PREVIOUSLY_ORDERED("PREVIOUSLY_ORDERED")
}
