package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

/**
 * One section of a product's instructions: its title and text.
 */
class ItemInstructionDto(
	@SerializedName("name") val name: String,
	@SerializedName("value") val value: String,
)
