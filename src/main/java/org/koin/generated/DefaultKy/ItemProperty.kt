/*
 * Serializable set of optional item settings, each null when missing.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class ItemProperty(
    val offersUrl: String? = null,
    val autoScroll: Boolean? = null,
    val showTime: Float? = null
)
