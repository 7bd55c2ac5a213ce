/*
 * Status values an OnboardingScenarioModel can target: NEW, OLD or ANY.
 */
package app.onboarding;

public enum UserStatus {
   NEW,
   OLD,
   ANY
}
