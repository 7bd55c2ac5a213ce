package ru.zenvenix.feature.bonus_program.response.club

import androidx.annotation.Keep

import md.JsonFieldName

import ru.zenvenix.feature.bonus_program.response.common.BonusProgramPrivilegeResponse

/**
 * Блок информации о клубе лояльности
 */
@Keep
data class BonusProgramClubResponse(
    @JsonFieldName("image") val image: String?,
    @JsonFieldName("title") val title: String?,
    @JsonFieldName("privileges") val privileges: List<BonusProgramPrivilegeResponse>?,
)
