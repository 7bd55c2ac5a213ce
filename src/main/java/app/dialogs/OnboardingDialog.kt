/*
 * Dialog request wrapping an OnboardingManager; passes 10 to DialogSpec.
 */
package app.dialogs

import app.onboarding2.OnboardingManager

data class OnboardingDialog(val manager: OnboardingManager) : DialogSpec(10)
