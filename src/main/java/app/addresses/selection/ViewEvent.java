/*
 * Abstract ViewAction base for AddressEvent, InitializeOnboarding and OnboardingItemClick.
 */
package app.addresses.selection;

import app.sheet.ViewAction;

public abstract class ViewEvent extends ViewAction {
}
