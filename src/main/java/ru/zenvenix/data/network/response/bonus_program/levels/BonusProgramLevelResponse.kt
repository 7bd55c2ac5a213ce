package ru.zenvenix.data.network.response.bonus_program.levels

import androidx.annotation.Keep
import e9.b_2

/**
 * Every field is nullable; privileges can be null rather than empty.
 */
@Keep
class BonusProgramLevelResponse(
    @b_2("image") val image: String?,
    @b_2("title") val title: String?,
    @b_2("text") val text: String?,
    @b_2("privileges") val privileges: List<BonusProgramLevelPrivilegeResponse>?,
)
