/*
 * Holds what one onboarding step shows: hint id, texts, step counter, optional buttons and image,
 * plus view settings.
 */
package onboarding.model

import app.onboarding.OnboardingButtonModel
import app.state4.TextValue

data class OnboardingStepPresentationModel(
    val hintId: String,
    val title: TextValue,
    val body: TextValue,
    val stepsCountText: TextValue,
    val mainButton: OnboardingButtonModel?,
    val subButton: OnboardingButtonModel?,
    val imageUrl: String?,
    val viewSettings: OnboardingViewSettings
)
