/*
 * Top of the levels payload: the list of levels plus a list of footnote strings.
 */
package ru.zenvenix.data.network.response.bonus_program.levels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The footnote property reads the JSON key "footnotes", so a rename must keep the SerializedName
 * value unchanged.
 */
@Keep
class BonusProgramLevelsResponse(
    @SerializedName("levels") val levels: List<BonusProgramLevelResponse>?,
    @SerializedName("footnotes") val footnote: List<String>?,
)
