/*
 * Keeps the scenarios that are active and meant for the current user status or for ANY, then
 * builds presentation steps for them. Each step takes its authorized or unauthorized content,
 * depending on PageRepository.hasPage, and gets its view settings from the first ConstraintSets
 * map that knows its hintId. A step with no content for that case, or no constraint, is dropped.
 * The counter text still uses the original position and the full step count, so with three steps
 * and the second dropped, the shown steps read 1/3 and 3/3.
 */
package app.onboarding.mapping

import app.auth.model.PageRepository
import app.checkout3.StorageChecker
import app.onboarding.OnboardingScenarioModel
import app.onboarding.OnboardingStep
import app.onboarding.UserStatus
import app.state4.TextValue
import onboarding.OnboardingRepository
import navigation2.ConstraintSets
import onboarding.model.OnboardingScenarioPresentationModel
import onboarding.model.OnboardingStepPresentationModel

class ScenarioLoader(private val oldUserCheck: PageRepository, repository: OnboardingRepository, private val userStatusSource: StorageChecker) {

    suspend fun loadScenarios(scenarios: List<OnboardingScenarioModel>): List<OnboardingScenarioPresentationModel> {
        val isOldUser = oldUserCheck.hasPage()
        // A true needsCleanup counts the user as OLD and false as NEW. A scenario marked OLD is
        // therefore shown only when needsCleanup is true.
        val userStatus = if (userStatusSource.needsCleanup()) {
            UserStatus.OLD
        } else {
            UserStatus.NEW
        }

        return scenarios
            .filter { it.isActive && (it.userStatus == userStatus || it.userStatus == UserStatus.ANY) }
            .map { scenario ->
                OnboardingScenarioPresentationModel(
                    scenario.screenId,
                    ArrayList((scenario.steps as List<OnboardingStep>)
                        .withIndex()
                        .mapNotNull { (index, step) ->
                            val formattedIndex = TextValue("${index + 1}/${(scenario.steps as List<*>).size}")
                            // The isOldUser flag comes from hasPage and is separate from
                            // userStatus: it picks between the content variants and plays no part
                            // in the scenario filtering.
                            val selectedContent = if (isOldUser) step.authorized else step.unauthorized

                            if (selectedContent == null) return@mapNotNull null

                            // The maps are tried in order (default, profile, edit address), so a
                            // hintId found in more than one map takes the default map's
                            // constraint.
                            val constraint = ConstraintSets.defaultConstraints[step.hintId]
                                ?: ConstraintSets.profileConstraints[step.hintId]
                                ?: ConstraintSets.editAddressConstraints[step.hintId]

                            // A null constraint makes mapNotNull drop the step, the same way as
                            // missing content.
                            constraint?.let {
                                OnboardingStepPresentationModel(
                                    hintId = step.hintId,
                                    title = TextValue(selectedContent.titleText),
                                    body = TextValue(selectedContent.bodyText),
                                    stepsCountText = formattedIndex,
                                    mainButton = selectedContent.mainButton,
                                    subButton = selectedContent.subButton,
                                    imageUrl = selectedContent.imageUrl,
                                    viewSettings = it,
                                )
                            }
                        }),
                )
            }
    }
}
