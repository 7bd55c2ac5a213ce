package app.cart;

import app.sheet.ViewAction;

/**
 * Common base for cart intents, both user actions and SelectedStore.
 */
public abstract class CartIntent extends ViewAction {
}
