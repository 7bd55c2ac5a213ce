/*
 * Stateless OnboardingState, shared through its single INSTANCE.
 */
package app.onboarding2;

public final class NoOpStrategy implements OnboardingState {
    public static final NoOpStrategy INSTANCE = new NoOpStrategy();
}
