/*
 * Effect base type for the address dialog's one-shot events.
 */
package app.profile.address;

import app.sheet.ViewEffect;

public abstract class AddressEvent extends ViewEffect {
}
