package ru.zenvenix.data.network.response.integrity

import androidx.annotation.Keep
import md.b_2

/**
 * Hash and nonce are each nullable, so either may be missing.
 */
@Keep
data class NonceResponse(
    @b_2("hash")
    val hash: String?,
    @b_2("nonce")
    val nonce: String?,
)
