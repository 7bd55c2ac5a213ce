/*
 * Top-level JSON payload carrying the list of onboarding scenarios; the list itself may be null.
 */
package ru.zenvenix.feature.onboarding.response

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class OnboardingScenariosResponse(
    @JsonFieldName("scenarios") val scenarios: List<ScenarioResponse>?
)
