/*
 * Value holding where the onboarding tooltip is placed and the list of targets to highlight.
 */
package onboarding.model;

import app.onboarding.TooltipPlacement;

import java.util.List;

public final class OnboardingViewSettings {
    /**
     * Typed as TooltipPlacement from app.onboarding, not the DialogPosition enum in this package.
     */
    public final TooltipPlacement dialogPosition;
    public final List onboardingTargets;

    public OnboardingViewSettings(TooltipPlacement dialogPosition, List onboardingTargets) {
        this.dialogPosition = dialogPosition;
        this.onboardingTargets = onboardingTargets;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnboardingViewSettings)) {
            return false;
        }
        OnboardingViewSettings onboardingViewSettings = (OnboardingViewSettings) o;
        // The placement is compared by reference, and the target list by its own equals, which is
        // order-sensitive for standard lists.
        return this.dialogPosition == onboardingViewSettings.dialogPosition && this.onboardingTargets.equals(onboardingViewSettings.onboardingTargets);
    }

    @Override
    public final int hashCode() {
        // placement hash * 31 + list hash; a null placement or list throws NullPointerException
        // here and in equals.
        return this.onboardingTargets.hashCode() + (this.dialogPosition.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OnboardingViewSettings(dialogPosition=" + this.dialogPosition + ", onboardingTargets=" + this.onboardingTargets + ")";
    }
}
