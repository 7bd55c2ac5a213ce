/*
 * Abstract ViewEffect base under which StoreSelectionAction and StoreSelection sit.
 */
package app.addresses.selection;

import app.sheet.ViewEffect;

public abstract class ScreenAction extends ViewEffect {
}
