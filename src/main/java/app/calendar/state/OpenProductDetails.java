/*
 * Immutable OpenAction effect holding a product id and a bundle flag; both fields define equality,
 * the hash and the printed form.
 */
package app.calendar.state;

final public class OpenProductDetails extends OpenAction {

    public final String productId;
    public final boolean isBundle;

    public OpenProductDetails(String productId, boolean isBundle) {
        this.productId = productId;
        this.isBundle = isBundle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OpenProductDetails other)) return false;
        // String.equals on productId is combined with a boolean match, so changing only the flag
        // makes the effects unequal.
        return (productId.equals(other.productId) &&
                isBundle == other.isBundle);
    }

    @Override
    public int hashCode() {
        int result = productId.hashCode();
        // For example, a productId hash of 10 with isBundle false gives 31*10 + 1237 = 1547.
        result = 31 * result + Boolean.hashCode(isBundle);
        return result;
    }

    @Override
    public String toString() {
        return "OpenProductDetails(productId=" + productId +
                ", isBundle=" + isBundle + ")";
    }

}
