/*
 * Maps an onboarding scenarios response into scenario models and fills a default for each missing
 * field.
 */
package app.onboarding.mapping

import app.onboarding.OnboardingScenarioModel
import app.onboarding.OnboardingStep
import app.onboarding.UserStatus
import ru.zenvenix.feature.onboarding.response.OnboardingScenariosResponse
import app.network.mappers.ResponseMapper

class OnboardingScenarioMapper(
    private val stepMapper: OnboardingMapper,
) : ResponseMapper {

    override fun toModel(response: Any): List<OnboardingScenarioModel> {
        // Any other response type fails here with ClassCastException.
        val scenariosResponse = response as OnboardingScenariosResponse

        // A null scenario list maps to an empty list. Missing fields become status ANY,
        // repetitions 1, inactive, and no steps. A userStatus string that names no UserStatus
        // constant throws IllegalArgumentException from valueOf.
        return scenariosResponse.scenarios?.map { scenario ->
            OnboardingScenarioModel(
                scenario.screenId ?: "",
                scenario.userStatus?.let { UserStatus.valueOf(it) } ?: UserStatus.ANY,
                scenario.repetitions ?: 1,
                scenario.isActive ?: false,
                scenario.steps?.map { stepResponse ->
                    OnboardingMapper.mapStep(stepResponse)
                } ?: emptyList<OnboardingStep>(),
            )
        } ?: emptyList()
    }
}
