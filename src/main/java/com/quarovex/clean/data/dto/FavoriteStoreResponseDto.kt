/*
 * Gson wrapper for a response whose store field may be absent, in which case it is null.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName
import com.quarovex.valueobject.Store

data class FavoriteStoreResponseDto(
	@SerializedName("store")
	val store: Store?,
)
