/*
 * Immutable value pairing a button title with its OnboardingAction, with equality and hashing over
 * both fields.
 */
package app.onboarding;

public final class OnboardingButtonModel {
   public final String title;
   public final OnboardingAction action;

   public OnboardingButtonModel(String title, OnboardingAction action) {
      this.title = title;
      this.action = action;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         if (o instanceof OnboardingButtonModel) {
            OnboardingButtonModel other = (OnboardingButtonModel)o;
            // Enum constants compare by identity; a null title throws NullPointerException here.
            if (this.title.equals(other.title) && this.action == other.action) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Standard 31-multiplier combination of title then action; a null field throws.
      int hash = this.title.hashCode();
      return 31 * hash + this.action.hashCode();
   }

   @Override
   public final String toString() {
      // The printed label is OnboardingButtonDomainModel rather than the class name.
      return "OnboardingButtonDomainModel(title=" + this.title + ", action=" + this.action + ")";
   }
}
