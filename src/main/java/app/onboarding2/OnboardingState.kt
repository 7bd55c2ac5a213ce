package app.onboarding2

/**
 * State of the onboarding flow that OnboardingManager emits: Idle before a scenario starts, a
 * Step while one is shown, Finished once the scenario ends.
 */
interface OnboardingState {
    companion object {
        val Idle: OnboardingState get() = PassThroughStrategy.INSTANCE
        val Finished: OnboardingState get() = NoOpStrategy.INSTANCE
    }
}
