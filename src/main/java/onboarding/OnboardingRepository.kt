package onboarding

import concurrency.CoroutineHelper
import core.threading.CheckItem
import kotlinx.coroutines.flow.MutableStateFlow
import logging.AppLogger
import app.onboarding.mapping.OnboardingScenarioMapper
import responses.mapResponse
import app.network2.ErrorResult
import app.network2.SuccessResult
import app.network.api.MobileApi
import app.session.UserSessionRepository

class OnboardingRepository (
    private val api: MobileApi,
    private val storage: UserSessionRepository,
    private val mapper: OnboardingScenarioMapper,
) {
    /**
     * An empty list doubles as the "not loaded yet" marker. A failed call only logs, and a
     * successful one with null or no items stores an empty list, so both leave later calls free to
     * fetch again.
     */
    private val _scenarios = MutableStateFlow<List<CheckItem>>(emptyList())
    val scenarios: MutableStateFlow<List<CheckItem>> = _scenarios

    suspend fun loadScenarios() {
        // Scenarios are loaded only once
        if (_scenarios.value.isNotEmpty()) return

        when (val response = CoroutineHelper.execute{
            api.fetchScenarios()
        }.mapResponse(mapper)) {
            is SuccessResult -> _scenarios.emit(response.data ?: emptyList())
            is ErrorResult -> AppLogger.logError(response.message)
        }
    }

    suspend fun saveScenario(id: String) {
        storage.readStringOnIo(id)
    }
}
