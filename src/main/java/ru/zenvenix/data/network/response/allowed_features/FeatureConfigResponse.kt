package ru.zenvenix.data.network.response.allowed_features

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * segment is nullable, so callers must handle a missing value.
 */
@Keep
internal data class FeatureConfigResponse(
    @SerializedName("segment")
    val segment: String?
)
