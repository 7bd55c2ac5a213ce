/*
 * Abstract subclass of BaseStateHolder with no members of its own.
 */
package app.favorites.ui;

public abstract class FavoritesStateHolder extends BaseStateHolder {
}
