/*
 * Holds the title, body, optional buttons and optional image URL shown for one onboarding step.
 */
package app.onboarding

data class StepContent(
    val titleText: String,
    val bodyText: String,
    val mainButton: OnboardingButtonModel?,
    val subButton: OnboardingButtonModel?,
    val imageUrl: String?
) {
    /**
     * The printed label reads StepContentDomainModel, not the class name.
     */
    override fun toString(): String =
        "StepContentDomainModel(titleText=$titleText, bodyText=$bodyText, mainButton=$mainButton, " +
            "subButton=$subButton, imageUrl=$imageUrl)"
}
