package app.onboarding2

import onboarding.model.OnboardingStepPresentationModel

/**
 * Представление текущего шага обучения для UI.
 * @property scenarioId ID сценария
 * @property stepIndex Индекс текущего шага (0-based)
 * @property step Данные шага
 * @property isFirst Это первый шаг?
 * @property isLast Это последний шаг?
 */
data class Step(
    val scenarioId: String,
    val stepIndex: Int,
    val step: OnboardingStepPresentationModel,
    val isFirst: Boolean,
    val isLast: Boolean,
) : OnboardingState
