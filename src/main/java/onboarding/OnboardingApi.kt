package onboarding

import http.Endpoint
import network.ApiResponse
import ru.zenvenix.feature.onboarding.response.OnboardingScenariosResponse

interface OnboardingApi {

    /**
     * Suspending call, so it can only run inside a coroutine or another suspend function.
     */
    @Endpoint("mobile/v1/onboarding")
    suspend fun fetchScenarios(): ApiResponse<OnboardingScenariosResponse>
}
