package ru.zenvenix.data.network.response.bonus_program.levels

import androidx.annotation.Keep
import e9.b_2

/**
 * Here icon is a Boolean, unlike the String icon in product responses.
 */
@Keep
class BonusProgramLevelPrivilegeResponse(
    @b_2("textHTML") val textHTML: String?,
    @b_2("icon") val icon: Boolean?,
)
