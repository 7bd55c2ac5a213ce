/*
 * Immutable reminder-menu action carrying a product id and a bundle flag, the same pair that
 * OpenProductDetails holds as an OpenAction effect.
 */
package app.calendar.state;

final public class OnMenuProductDetailsClicked extends ReminderMenuAction {

    public final String productId;
    public final boolean isBundle;

    public OnMenuProductDetailsClicked(String productId, boolean isBundle) {
        this.productId = productId;
        this.isBundle = isBundle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OnMenuProductDetailsClicked other)) return false;
        // Both fields must match, so one product id paired with different isBundle values gives
        // unequal actions.
        return (productId.equals(other.productId) && isBundle == other.isBundle);
    }

    @Override
    public int hashCode() {
        int result = productId.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flag still changes the
        // hash.
        result = 31 * result + Boolean.hashCode(isBundle);
        return result;
    }

    @Override
    public String toString() {
        return "OnMenuProductDetailsClicked(" +
                "productId=" + productId +
                ", isBundle=" + isBundle + ")";
    }

}
