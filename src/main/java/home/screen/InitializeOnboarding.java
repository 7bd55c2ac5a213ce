/*
 * View action naming the ScreenRoute that onboarding starts on; null is rejected, and the route
 * alone drives equals, hashCode and toString.
 */
package home.screen;

import navigation2.ScreenRoute;

public final class InitializeOnboarding extends ViewAction {
    public final ScreenRoute onboardingScreen;

    public InitializeOnboarding(
            ScreenRoute onboardingScreen
    ) {
        if (onboardingScreen == null) {
            throw new NullPointerException("onboardingScreen");
        }
        this.onboardingScreen = onboardingScreen;
    }

    @Override
    public final boolean equals(
            Object obj
    ) {
        final InitializeOnboarding that;
        // Routes are compared by reference, so two events are equal only when they hold the very
        // same ScreenRoute instance.
        return this == obj
                || obj instanceof InitializeOnboarding
                && onboardingScreen == (that = (InitializeOnboarding) obj).onboardingScreen;
    }

    @Override
    public final int hashCode(
    ) {
        return onboardingScreen.hashCode();
    }

    @Override
    public final String toString(
    ) {
        return "InitializeOnboarding(onboardingScreen=" + onboardingScreen + ")";
    }
}
