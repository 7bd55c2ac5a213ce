/*
 * Holds one privilege of a bonus level as read by Gson; icon is a Boolean flag here, not an image.
 */
package ru.zenvenix.data.network.response.bonus_program.levels

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BonusProgramLevelPrivilegeResponse(
    @SerializedName("textHTML") val textHTML: String?,
    @SerializedName("icon") val icon: Boolean?,
)
