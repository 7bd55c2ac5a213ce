package com.fensanix.sdk.model.pojo.response

import fi.Json
import fi.JsonClass

/**
 * A missing "ok" reads as false, so a body without it counts as not ok.
 */
@JsonClass(generateAdapter = true)
open class Response(
    @Json(name = "ok")
    val isOk: Boolean = false,
    @Json(name = "error_list")
    val errorList: List<String>? = null
)
