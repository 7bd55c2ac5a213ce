/*
 * Open model of a reply holding an "ok" flag and optional error strings, both defaulted, with a
 * generated Moshi adapter.
 */
package com.fensanix.sdk.model.pojo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class Response(
    @Json(name = "ok")
    open val isOk: Boolean = false,
    @Json(name = "error_list")
    open val errorList: List<String>? = null
)
