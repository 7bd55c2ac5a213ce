/*
 * Stateless OnboardingState, shared through its single INSTANCE.
 */
package app.onboarding2;

public final class PassThroughStrategy implements OnboardingState {
    public static final PassThroughStrategy INSTANCE = new PassThroughStrategy();
}
