package ru.zenvenix.data.network.response.allowed_features

import androidx.annotation.Keep
import md.b_2

/**
 * Both the map and each of its values are nullable, so callers must handle both cases.
 */
@Keep
internal data class AllowedFeaturesResponse(
    @b_2("allowedFeatures")
    val allowedFeatures: Map<String, FeatureConfigResponse?>?
)
