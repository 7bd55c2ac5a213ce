/*
 * Abstract ScreenAction base that StoreSelection extends.
 */
package app.addresses.selection;

public abstract class StoreSelectionAction extends ScreenAction {
}
