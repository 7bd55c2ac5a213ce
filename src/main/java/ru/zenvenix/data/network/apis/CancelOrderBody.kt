package ru.zenvenix.data.network.apis

import androidx.annotation.Keep
import g9.b_2

@Keep
internal class CancelOrderBody(
    @field:b_2("userInput")
    val userInput: String,
)
