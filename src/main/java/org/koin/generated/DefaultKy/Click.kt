package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input that omits a key still decodes.
 */
@Serializable data class Click (

    @field:md.b_2("browserUrl") val browserUrl: String?=null,
    @field:md.b_2("deeplinkUrl") val deeplinkUrl: String?=null,
    @field:md.b_2("nativeUrl") val nativeUrl: String?=null,
    @field:md.b_2("callback") val callback: String?=null,
    @field:md.b_2("sso") val sso: SSOModel?=null,

    @field:md.b_2("isAdaptive") val isAdaptive: Boolean?= null

)
