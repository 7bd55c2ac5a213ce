package ru.zenvenix.data.network.response.home_screen.api

import androidx.annotation.Keep
import md.b_2

/**
 * Unlike the header colours, every field here is non-null, including priority.
 */
@Keep
data class LabelApi(
    @b_2("code")
    val code: String,
    @b_2("colorBackground")
    val colorBackground: String,
    @b_2("colorText")
    val colorText: String,
    @b_2("name")
    val name: String,
    @b_2("priority")
    val priority: Int,
)
