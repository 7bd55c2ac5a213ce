/*
 * Serializable holder for optional code, state and token strings, each null when absent.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

@Serializable
data class AppTokenData2(
    val code: String? = null,
    val state: String? = null,
    val token: String? = null,
) {
    override fun toString(): String = "AppTokenData(code=$code, state=$state, token=$token)"
}
