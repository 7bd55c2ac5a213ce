package app.onboarding2

import app.onboarding.OnboardingAction
import app.onboarding.mapping.ScenarioLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.AppLogger
import onboarding.OnboardingRepository
import onboarding.model.OnboardingScenarioPresentationModel
import onboarding.model.OnboardingStepPresentationModel

/**
 * Менеджер внутреннего обучения (onboarding).
 *
 * Управляет показом пошагового обучения пользователю и взаимодействует
 * с репозиторием для получения сценариев. Отслеживает показанные экраны,
 * навигацию между шагами и применяет политики загрузки сценариев.
 *
 * ## Основные функции
 *
 * ### Инициализация сценария
 * [initialize] загружает сценарий для указанного экрана, проверяет
 * лимит повторений и запускает первый шаг.
 *
 * ### Навигация по шагам
 * [onAction] обрабатывает действия пользователя:
 * - [OnboardingAction.NEXT_STEP] — следующий шаг
 * - [OnboardingAction.PREVIOUS_STEP] — предыдущий шаг
 * - [OnboardingAction.COMPLETE] — завершить обучение
 *
 * ### Повторный показ
 * Пропускает экраны, которые уже были показаны
 * в текущей сессии, и проверяет лимиты повторений.
 *
 * ## Хранение
 *
 * Отслеживает показанные экраны в [shownScreens] (in-memory).
 * Число показов берётся из хранилища репозитория.
 *
 * @property repository Репозиторий для загрузки сценариев и лиммитов
 * @property scenarioPolicy Политика загрузки сценариев
 */
class OnboardingManager(
    private val repository: OnboardingRepository,
    private val scenarioPolicy: ScenarioLoader,
) {

    private var currentScenario: OnboardingScenarioPresentationModel? = null
    private var stepIndex: Int = 0
    private var finished: Boolean = false
    /**
     * In memory only, so each screen starts at most once per manager instance; lifetime counts
     * live in repository storage.
     */
    private val shownScreens = mutableSetOf<String>()

    private val state = MutableStateFlow<OnboardingState>(OnboardingState.Idle)
    val stateFlow: StateFlow<OnboardingState> = state.asStateFlow()

    ////////////////////////////////////////////////////////////////////////////////////////////////

    private fun showStep() {
        // No-op without a scenario; callers keep stepIndex inside steps, or steps[stepIndex]
        // throws.
        val scenario = currentScenario ?: return
        val screenId = scenario.screenId
        val steps = scenario.steps
        // Logs a 1-based position: stepIndex 0 of 3 steps prints "1/3".
        AppLogger.log("show step: screenId=%s, step=%d/%d", screenId, stepIndex + 1, steps.size)

        state.value = Step(
            scenarioId = screenId,
            stepIndex = stepIndex,
            step = steps[stepIndex] as OnboardingStepPresentationModel,
            isFirst = stepIndex == 0,
            isLast = stepIndex == steps.size - 1,
        )
    }

    private fun finish() {
        // Keeps finish idempotent, so Finished is emitted only once.
        if (finished) return
        AppLogger.log("finish onboarding")
        finished = true
        currentScenario = null
        stepIndex = 0
        state.value = OnboardingState.Finished
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////

    suspend fun initialize(screenId: String) {
        AppLogger.log("initialize: screenId=%s", screenId)

        // Checked before loading, so repeat calls in a session skip repository work.
        if (shownScreens.contains(screenId)) {
            AppLogger.log("initialize ignored: already shown in session")
            return
        }

        repository.loadScenarios()
        val scenarios = repository.scenarios.value

        if (scenarios.isEmpty()) {
            AppLogger.log("initialize aborted: no scenarios")
            finish()
            return
        }

        val definition = scenarios.find { it.screenId == screenId }
        // A screen with no definition is allowed one show.
        val maxRepetitions = definition?.repetitions ?: 1

        if (!checkRepetitions(screenId, maxRepetitions)) {
            AppLogger.log("initialize aborted: repetitions limit reached")
            finish()
            return
        }

        // The step lookup uses the policy's merged list; the raw definition only supplied the
        // repetition limit.
        val merged = scenarioPolicy.loadScenarios(scenarios)
        currentScenario = merged.find { it.screenId == screenId }

        val scenario = currentScenario
        if (scenario == null || scenario.steps.isEmpty()) {
            AppLogger.log("initialize aborted: empty scenario")
            finish()
            return
        }

        // Marked only after a non-empty scenario is found, so aborted attempts can be retried.
        shownScreens += screenId
        stepIndex = 0
        // Clears an earlier finish so this screen's steps accept actions.
        finished = false

        showStep()

        // Recorded after the first step is emitted; checkRepetitions reads this count.
        repository.saveScenario(screenId)
    }

    fun onAction(action: OnboardingAction) {
        AppLogger.log("action: %s", action)
        // After finish, currentScenario is null, so actions are ignored until the next initialize.
        if (finished) return

        when (action) {
            OnboardingAction.NEXT_STEP -> {
                val scenario = currentScenario ?: return
                // Next on the last step finishes instead: with 3 steps, Next at index 2 finishes.
                if (stepIndex < scenario.steps.size - 1) {
                    stepIndex++
                    showStep()
                } else {
                    finish()
                }
            }

            OnboardingAction.PREVIOUS_STEP -> {
                if (stepIndex > 0) {
                    stepIndex--
                    showStep()
                }
            }

            OnboardingAction.COMPLETE -> {
                finish()
            }
        }
    }

    private suspend fun checkRepetitions(screenId: String, maxRepetitions: Int): Boolean {
        // A missing key counts as 0 uses.
        val used = withContext(Dispatchers.IO) {
            repository.storage.getInt(screenId, 0)
        }
        // With a limit of 1, 0 uses allows a show and 1 blocks it.
        return used < maxRepetitions
    }
}
