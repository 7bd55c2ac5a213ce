package ru.zenvenix.data.network.request.integrity

import androidx.annotation.Keep
import md.b_2

/**
 * Token is nullable, so this body can be built without one.
 */
@Keep
data class IntegrityVerifyBody(
    @b_2("integrityToken") val integrityToken: String?
)
