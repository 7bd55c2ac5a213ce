/*
 * View effect that carries an AddressSearchResult. AddressSearchEventHandler answers it by
 * returning the result to the parent and closing the search screen.
 */
package addresses.search.ui;

import ru.zenvenix.ui.main.addresses.search.model.AddressSearchResult;

import app.sheet.ViewEffect;

public final class CloseWithResult extends ViewEffect {

    public final AddressSearchResult result;

    public CloseWithResult(AddressSearchResult addressSearchResult) {
        this.result = addressSearchResult;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof CloseWithResult) {
            CloseWithResult that = (CloseWithResult) obj;
            // Equality and hash code depend only on the result, so two effects with equal results
            // are equal.
            return result.equals(that.result);
        }
        return false;
    }

    public int hashCode() {
        return result.hashCode();
    }

    public String toString() {
        return "Close(result=" + result + ")";
    }
}
