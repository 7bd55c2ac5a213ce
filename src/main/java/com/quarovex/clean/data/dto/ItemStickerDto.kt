/*
 * Sticker read by Gson; text also accepts the key name, and textColor also accepts text_color.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

class ItemStickerDto(
    @SerializedName("text", alternate = ["name"]) val text: String,
    @SerializedName("color", alternate = ["text_color"]) val textColor: String?,
    @SerializedName("background_color") val backgroundColor: String,
)
