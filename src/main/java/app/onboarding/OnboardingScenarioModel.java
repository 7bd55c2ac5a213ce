/*
 * Immutable value describing an onboarding scenario: screen id, target UserStatus, repetition
 * count, active flag and steps. Steps arrive as a List but are stored as Object, so equality and
 * hashing rely on that list's own equals and hashCode.
 */
package app.onboarding;

import java.util.List;

import engine.support.PipelineUtils;

import util.CommonUtils;

public final class OnboardingScenarioModel {
   public final String screenId;
   public final UserStatus userStatus;
   public final int repetitions;
   public final boolean isActive;
   public final Object steps;

   public OnboardingScenarioModel(String screenId, UserStatus userStatus, int repetitions, boolean isActive, List steps) {
      this.screenId = screenId;
      this.userStatus = userStatus;
      this.repetitions = repetitions;
      this.isActive = isActive;
      this.steps = steps;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         if (o instanceof OnboardingScenarioModel) {
            OnboardingScenarioModel other = (OnboardingScenarioModel)o;
            // All five fields must match; steps use List equality, element by element and in
            // order. A null screenId or steps in this instance throws NullPointerException.
            if (this.screenId.equals(other.screenId)
               && this.userStatus == other.userStatus
               && this.repetitions == other.repetitions
               && this.isActive == other.isActive
               && this.steps.equals(other.steps)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Fields are folded in declaration order, the running hash multiplied by 31 between them;
      // repetitions and isActive go through helper calls that receive the running hash and 31.
      int hash = this.screenId.hashCode() * 31;
      hash = (this.userStatus.hashCode() + hash) * 31;
      hash = PipelineUtils.combineBooleanHash(CommonUtils.mixInt(this.repetitions, hash, 31), this.isActive, 31);
      // Steps are added last without a further multiply.
      return this.steps.hashCode() + hash;
   }

   @Override
   public final String toString() {
      // The printed label is OnboardingScenarioDomainModel rather than the class name.
      return "OnboardingScenarioDomainModel(screenId=" + this.screenId
         + ", userStatus="
         + this.userStatus
         + ", repetitions="
         + this.repetitions
         + ", isActive="
         + this.isActive
         + ", steps="
         + this.steps
         + ")";
   }
}
