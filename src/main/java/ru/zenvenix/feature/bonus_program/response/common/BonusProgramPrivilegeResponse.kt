package ru.zenvenix.feature.bonus_program.response.common

import androidx.annotation.Keep

import md.JsonFieldName

@Keep
data class BonusProgramPrivilegeResponse(
    @JsonFieldName("title") val title: String?,
    @JsonFieldName("iconAsset") val iconAsset: String?,
    @JsonFieldName("description") val description: String?,
    @JsonFieldName("titleColor") val titleColor: String?,
    @JsonFieldName("descriptionColor") val descriptionColor: String?,
    @JsonFieldName("backgroundColor") val backgroundColor: String?,
    @JsonFieldName("borderColor") val borderColor: String?
)
