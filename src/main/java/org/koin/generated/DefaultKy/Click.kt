/*
 * Describes a click action whose targets and options are all nullable and default to null,
 * readable from JSON through either kotlinx.serialization or Gson's field names.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable data class Click (

    @field:com.google.gson.annotations.SerializedName("browserUrl") val browserUrl: String?=null,
    @field:com.google.gson.annotations.SerializedName("deeplinkUrl") val deeplinkUrl: String?=null,
    @field:com.google.gson.annotations.SerializedName("nativeUrl") val nativeUrl: String?=null,
    @field:com.google.gson.annotations.SerializedName("callback") val callback: String?=null,
    @field:com.google.gson.annotations.SerializedName("sso") val sso: SSOModel?=null,

    @field:com.google.gson.annotations.SerializedName("isAdaptive") val isAdaptive: Boolean?= null

)
