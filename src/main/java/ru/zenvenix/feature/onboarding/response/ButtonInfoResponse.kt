/*
 * Holds a button's title and action string from JSON; either may be null.
 */
package ru.zenvenix.feature.onboarding.response

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class ButtonInfoResponse(
    @JsonFieldName("title") val title: String?,
    @JsonFieldName("action") val action: String?
)
