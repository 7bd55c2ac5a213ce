/*
 * Value naming a screen by its id and holding that screen's onboarding steps in order.
 */
package onboarding.model;

import java.util.ArrayList;

public final class OnboardingScenarioPresentationModel {
    public final String screenId;
    public final ArrayList steps;

    public OnboardingScenarioPresentationModel(String screenId, ArrayList steps) {
        this.screenId = screenId;
        // The list is stored by reference, so later changes to the caller's list show up here and
        // change equals and hashCode.
        this.steps = steps;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnboardingScenarioPresentationModel)) {
            return false;
        }
        OnboardingScenarioPresentationModel onboardingScenarioPresentationModel = (OnboardingScenarioPresentationModel) o;
        // List equality depends on order, so the same steps in another order make a different
        // scenario; a null screenId throws NullPointerException.
        return this.screenId.equals(onboardingScenarioPresentationModel.screenId) && this.steps.equals(onboardingScenarioPresentationModel.steps);
    }

    @Override
    public final int hashCode() {
        // screenId.hashCode() * 31 + steps.hashCode(), matching the fields equals checks.
        return this.steps.hashCode() + (this.screenId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "OnboardingScenarioPresentationModel(screenId=" + this.screenId + ", steps=" + this.steps + ")";
    }
}
