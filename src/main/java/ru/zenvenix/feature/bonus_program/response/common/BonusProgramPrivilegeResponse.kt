/*
 * Holds one loyalty privilege: its title, icon asset and description, plus colour strings for
 * text, background and border. Gson fills each property from its SerializedName key, and missing
 * keys stay null.
 */
package ru.zenvenix.feature.bonus_program.response.common

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * Keeps the class and its fields through code shrinking so Gson's reflection still finds them.
 */
@Keep
data class BonusProgramPrivilegeResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("iconAsset") val iconAsset: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("titleColor") val titleColor: String?,
    @SerializedName("descriptionColor") val descriptionColor: String?,
    @SerializedName("backgroundColor") val backgroundColor: String?,
    @SerializedName("borderColor") val borderColor: String?
)
