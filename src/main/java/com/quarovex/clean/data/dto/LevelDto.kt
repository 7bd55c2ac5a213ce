/*
 * Level status read by Gson: current level, end date, next level number and a VIP flag, all
 * nullable.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

data class LevelDto (
	@SerializedName("current") val current  : String?,
	@SerializedName("end_date") val endDate  : String?,
	@SerializedName("next_level") val nextLevel : Int?,
	@SerializedName("vip") val vip  : Boolean?
)
