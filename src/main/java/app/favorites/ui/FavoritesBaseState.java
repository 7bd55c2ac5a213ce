/*
 * Abstract subclass of BaseViewState with no members of its own.
 */
package app.favorites.ui;

public abstract class FavoritesBaseState extends BaseViewState {
}
