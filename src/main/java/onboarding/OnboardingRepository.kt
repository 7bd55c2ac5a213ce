/*
 * Fetches onboarding scenarios through the API, maps them with the mapper and publishes the result
 * in a state flow that starts empty. Failures are only logged. Separately, saveScenario passes a
 * scenario id on to local storage.
 */
package onboarding

import concurrency.CoroutineHelper
import app.onboarding.OnboardingScenarioModel
import datasource.OnboardingDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import logging.AppLogger
import app.onboarding.mapping.OnboardingScenarioMapper
import responses.mapResponse
import app.network2.ErrorResult
import app.network2.SuccessResult
import app.network.api.MobileApi

class OnboardingRepository (
    private val api: MobileApi,
    val storage: OnboardingDataSource,
    private val mapper: OnboardingScenarioMapper,
) {
    private val _scenarios = MutableStateFlow<List<OnboardingScenarioModel>>(emptyList())
    val scenarios: MutableStateFlow<List<OnboardingScenarioModel>> = _scenarios

    /**
     * A successful response that maps to null or to an empty list leaves the flow empty, so the
     * next call fetches again.
     */
    suspend fun loadScenarios() {
        // Scenarios are loaded only once
        if (_scenarios.value.isNotEmpty()) return

        when (val response = CoroutineHelper.execute{
            api.fetchScenarios()
        }.mapResponse(mapper)) {
            is SuccessResult -> _scenarios.emit(response.data as List<OnboardingScenarioModel>? ?: emptyList())
            is ErrorResult -> AppLogger.error(response.message)
        }
    }

    suspend fun saveScenario(id: String) {
        storage.incrementCount(id)
    }
}
