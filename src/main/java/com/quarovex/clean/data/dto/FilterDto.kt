/*
 * One filter option read by Gson; checked is a var so the selection can be changed in place.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

data class FilterDto (
	@SerializedName("key") 	  val key   	  : String,
	@SerializedName("value")  val value 	  : String,
	@SerializedName("count")  val count 	  : Int,
	@SerializedName("checked") var checked     : Boolean

)
