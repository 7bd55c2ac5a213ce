/*
 * Holds a label that Gson parses from JSON, with every field nullable so that any missing key
 * stays null.
 */
package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * SerializedName on each backing field keeps the JSON keys stable even if shrinking renames the
 * properties.
 */
@Keep
data class LabelResponse(
    @field:SerializedName("code")
    val code:String?,
    @field:SerializedName("colorBackground")
    val colorBackground:String?,
    @field:SerializedName("colorText")
    val colorText:String?,
    @field:SerializedName("name")
    val name:String?,
    @field:SerializedName("priority")
    val priority:Int?,
)
