/*
 * One onboarding scenario from JSON: a screen id, user status, repetition count, active flag and
 * its steps. @Keep keeps the class from being removed or renamed by code shrinking.
 */
package ru.zenvenix.feature.onboarding.response

import androidx.annotation.Keep
import json.JsonFieldName

@Keep
data class ScenarioResponse(
    @JsonFieldName("screenId") val screenId: String?,
    @JsonFieldName("userStatus") val userStatus: String?,
    @JsonFieldName("repetitions") val repetitions: Int?,
    @JsonFieldName("isActive") val isActive: Boolean?,
    @JsonFieldName("steps") val steps: List<StepResponse>?
)
