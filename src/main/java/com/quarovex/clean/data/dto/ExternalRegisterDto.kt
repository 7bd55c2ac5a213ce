/*
 * Gson-mapped payload that pairs a required action with an optional auth token and session.
 */
package com.quarovex.clean.data.dto

import com.google.gson.annotations.SerializedName

data class ExternalRegisterDto(
	@SerializedName("auth_token")
	val authToken: String?,
	@SerializedName("action")
	val action: String,
	@SerializedName("session")
	val session: String?
)
