/*
 * Home action carrying the chosen shipping method, compared, hashed and printed by that value.
 */
package app.checkout2;

public final class SelectShippingMethod extends HomeAction {
    public final ShippingMethodType method;

    public SelectShippingMethod(ShippingMethodType shippingMethodType) {
        this.method = shippingMethodType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectShippingMethod)) {
            return false;
        }
        SelectShippingMethod selectShippingMethod = (SelectShippingMethod) obj;
        // Enum constants are single instances, so an identity check matches equal methods.
        return this.method == selectShippingMethod.method;
    }

    @Override
    public final int hashCode() {
        // A null method makes hashCode throw NullPointerException.
        return this.method.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectShippingMethod(method=" + this.method + ")";
    }
}
