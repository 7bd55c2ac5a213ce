/*
 * Filter group read by Gson that holds its options; getParameter turns the checked options into a
 * request map.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

data class FilterFacetDto(
	@SerializedName("key")
	val key: String,
	@SerializedName("name")
	val name: String,
	@SerializedName("multiselect")
	val multiselect: Boolean,
	@SerializedName("data")
	var data: List<FilterDto>?
) {

	/**
	 * A null data list gives an empty list; with option a checked and b unchecked, data is [a].
	 */
	fun getParameter(): Map<String, Any> {
		return mapOf(
			"key" to key,
			"data" to data?.filter { it.checked }?.map { it.key }.orEmpty()
		)
	}

}
