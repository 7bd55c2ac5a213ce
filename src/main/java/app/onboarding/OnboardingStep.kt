/*
 * Holds one onboarding hint, keyed by hintId, with optional content for authorized and
 * unauthorized users.
 */
package app.onboarding

data class OnboardingStep(
    val hintId: String,
    val authorized: StepContent?,
    val unauthorized: StepContent?
) {
    override fun toString(): String =
        "OnboardingStepDomainModel(hintId=$hintId, authorized=$authorized, unauthorized=$unauthorized)"
}
