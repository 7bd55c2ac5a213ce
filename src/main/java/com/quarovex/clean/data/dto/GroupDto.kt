/*
 * Group record read by Gson; only id and name are non-null, while code, isLast and sort may be
 * missing.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

data class GroupDto(
	@SerializedName("id")   	  val id          : Long,
	@SerializedName("code") 	  val code        : String?,
	@SerializedName("name") 	  val name        : String,
	@SerializedName("is_last") val isLast : Boolean?,
	@SerializedName("sort") 	  val sort        : Int?,
)
