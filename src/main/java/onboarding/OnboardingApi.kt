/*
 * Retrofit interface with one suspending GET that returns the raw HTTP Response of onboarding
 * scenarios.
 */
package onboarding

import retrofit2.http.GET
import retrofit2.Response
import ru.zenvenix.feature.onboarding.response.OnboardingScenariosResponse

interface OnboardingApi {

    @GET("mobile/v1/onboarding")
    suspend fun fetchScenarios(): Response<OnboardingScenariosResponse>
}
