/*
 * Event that starts onboarding for one screen route.
 */
package app.addresses.selection;

import navigation2.ScreenRoute;

public final class InitializeOnboarding extends ViewEvent {
    public final ScreenRoute onboardingScreen;

    public InitializeOnboarding(ScreenRoute onboardingScreen) {
        this.onboardingScreen = onboardingScreen;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitializeOnboarding)) {
            return false;
        }
        InitializeOnboarding initializeOnboarding = (InitializeOnboarding) other;
        // The route is compared by reference, so two events are equal only when they hold the same
        // ScreenRoute instance.
        return this.onboardingScreen == initializeOnboarding.onboardingScreen;
    }

    @Override
    public final int hashCode() {
        // A null route makes hashCode throw NullPointerException, while equals accepts a null
        // route and compares it by reference.
        return this.onboardingScreen.hashCode();
    }

    @Override
    public final String toString() {
        return "InitializeOnboarding(onboardingScreen=" + this.onboardingScreen + ")";
    }
}
