/*
 * Serializable holder of four optional strings; each defaults to null, so kotlinx.serialization
 * accepts input where any of them is absent.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable
import md.JsonFieldName

@Serializable
data class SSOModel(
    @JsonFieldName("webLink")
    val webLink: String? = null,
    @JsonFieldName("openIn")
    val openIn: String? = null,
    @JsonFieldName("clientId")
    val clientId: String? = null,
    @JsonFieldName("partnerColor")
    val partnerColor: String? = null
)
