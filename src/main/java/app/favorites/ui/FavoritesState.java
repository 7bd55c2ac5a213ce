/*
 * View state that holds the favorites item list in a final field; equality, hash code and string
 * form all delegate to that list.
 */
package app.favorites.ui;

import java.util.ArrayList;

import app.sheet.ViewState;

public final class FavoritesState extends ViewState {
    public final ArrayList items;

    public FavoritesState(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FavoritesState) {
                // Compares list contents, so two states whose ArrayLists hold equal items in the
                // same order are equal even when they are different list objects.
                return this.items.equals(((FavoritesState) obj).items);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "State(data=" + this.items + ")";
    }
}
