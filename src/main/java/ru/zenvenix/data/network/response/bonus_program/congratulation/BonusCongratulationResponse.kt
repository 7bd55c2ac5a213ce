package ru.zenvenix.data.network.response.bonus_program.congratulation

import androidx.annotation.Keep
import e9.b_2

/**
 * Every field is nullable, so callers must handle a missing title, description or image.
 */
@Keep
data class BonusCongratulationResponse(
    @b_2("title") val title: String?,
    @b_2("description") val description: String?,
    @b_2("image") val imageUrl: String?
)
