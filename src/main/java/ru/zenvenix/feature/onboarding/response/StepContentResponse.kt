/*
 * Text, buttons and images for one step, read from JSON. The properties mainButtonInfo and
 * subButtonInfo take their values from the JSON keys mainButton and subButton.
 */
package ru.zenvenix.feature.onboarding.response

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class StepContentResponse(
    @JsonFieldName("titleText") val titleText: String?,
    @JsonFieldName("bodyText") val bodyText: String?,
    @JsonFieldName("mainButton") val mainButtonInfo: ButtonInfoResponse?,
    @JsonFieldName("subButton") val subButtonInfo: ButtonInfoResponse?,
    @JsonFieldName("image") val image: String?,
    @JsonFieldName("imageUrl") val imageUrl: String?
)
