package ru.zenvenix.feature.bonus_program.response.congratulation

import androidx.annotation.Keep
import md.b_2

/**
 * All three fields are nullable; callers must handle each being null.
 */
@Keep
data class BonusCongratulationResponse (
    @b_2("title") val title: String?,
    @b_2("description") val description: String?,
    @b_2("image") val imageUrl: String?
)
