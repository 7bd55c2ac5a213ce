package ru.zenvenix.data.network.response.allowed_features

import androidx.annotation.Keep
import md.b_2

/**
 * segment is nullable, so callers must handle a missing value.
 */
@Keep
internal data class FeatureConfigResponse(
    @b_2("segment")
    val segment: String?
)
