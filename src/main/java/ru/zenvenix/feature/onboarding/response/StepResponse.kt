/*
 * One onboarding step from JSON: a hint id, plus separate content for authorized and unauthorized
 * users, each of which may be null.
 */
package ru.zenvenix.feature.onboarding.response

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class StepResponse(
    @JsonFieldName("hintId") val hintId: String?,
    @JsonFieldName("authorized") val authorized: StepContentResponse?,
    @JsonFieldName("unauthorized") val unauthorized: StepContentResponse?,
)
