/*
 * Action value carrying an onboarding screen route, with equality, hashing and text built only
 * from that route.
 */
package app.checkout2;

import navigation2.ScreenRoute;

public final class InitializeOnboarding extends ScreenAction {
    public final ScreenRoute onboardingScreen;

    public InitializeOnboarding(ScreenRoute screenRoute) {
        this.onboardingScreen = screenRoute;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitializeOnboarding)) {
            return false;
        }
        InitializeOnboarding initializeOnboarding = (InitializeOnboarding) obj;
        // Routes are compared by identity (==), so two actions are equal only when they hold the
        // same route object.
        return this.onboardingScreen == initializeOnboarding.onboardingScreen;
    }

    @Override
    public final int hashCode() {
        // A null route makes hashCode throw NullPointerException because it is called on the route
        // directly.
        return this.onboardingScreen.hashCode();
    }

    @Override
    public final String toString() {
        return "InitializeOnboarding(onboardingScreen=" + this.onboardingScreen + ")";
    }
}
