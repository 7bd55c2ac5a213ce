/*
 * Describes one bonus program level: its image, title, text and list of privileges, each nullable
 * as Gson fills it.
 */
package ru.zenvenix.data.network.response.bonus_program.levels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BonusProgramLevelResponse(
    @SerializedName("image") val image: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("privileges") val privileges: List<BonusProgramLevelPrivilegeResponse>?,
)
