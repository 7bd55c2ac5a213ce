/*
 * Three actions carried by OnboardingButtonModel for moving between or finishing steps.
 */
package app.onboarding;

public enum OnboardingAction {
   NEXT_STEP,
   PREVIOUS_STEP,
   COMPLETE
}
