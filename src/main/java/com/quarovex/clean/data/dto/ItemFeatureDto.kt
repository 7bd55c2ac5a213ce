/*
 * Feature label read by Gson, with non-null text and background color.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

class ItemFeatureDto(
	@SerializedName("text") val text: String,
	@SerializedName("background_color") val backgroundColor: String,
)
