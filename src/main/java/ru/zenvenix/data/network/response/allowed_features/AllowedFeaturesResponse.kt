package ru.zenvenix.data.network.response.allowed_features

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both the map and each of its values are nullable, so callers must handle both cases.
 */
@Keep
internal data class AllowedFeaturesResponse(
    @SerializedName("allowedFeatures")
    val allowedFeatures: Map<String, FeatureConfigResponse?>?
)
