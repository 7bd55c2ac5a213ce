/*
 * Value describing one onboarding target by an int id, the padding around it, and where the tail
 * sits.
 */
package onboarding.model;

import engine.support.PipelineUtils;

public final class OnboardingTarget {
    public final int targetId;
    public final float padding;
    public final TailPosition tailPosition;

    public OnboardingTarget(int targetId, float padding, TailPosition tailPosition) {
        this.targetId = targetId;
        this.padding = padding;
        this.tailPosition = tailPosition;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnboardingTarget)) {
            return false;
        }
        OnboardingTarget onboardingTarget = (OnboardingTarget) o;
        // The id and tail are compared with ==, which works for the int and the enum; padding goes
        // through Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
        return this.targetId == onboardingTarget.targetId && Float.compare(this.padding, onboardingTarget.padding) == 0 && this.tailPosition == onboardingTarget.tailPosition;
    }

    @Override
    public final int hashCode() {
        // The id hash times 31 and the padding are combined by PipelineUtils.combineFloatHash,
        // then the tail's hash is added; a null tailPosition throws NullPointerException.
        return this.tailPosition.hashCode() + PipelineUtils.combineFloatHash(Integer.hashCode(this.targetId) * 31, this.padding, 31);
    }

    @Override
    public final String toString() {
        return "OnboardingTarget(id=" + this.targetId + ", padding=" + this.padding + ", tailPosition=" + this.tailPosition + ")";
    }
}
