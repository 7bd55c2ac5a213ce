package ru.zenvenix.data.network.response.common

import androidx.annotation.Keep
import serialization.JsonFieldName

@Keep
data class LabelResponse(
    @field:JsonFieldName("code")
    val code:String?,
    @field:JsonFieldName("colorBackground")
    val colorBackground:String?,
    @field:JsonFieldName("colorText")
    val colorText:String?,
    @field:JsonFieldName("name")
    val name:String?,
    @field:JsonFieldName("priority")
    val priority:Int?,
)
