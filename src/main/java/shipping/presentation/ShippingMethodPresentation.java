/*
 * Pairs a location string and a shipping method with a ShippingMethodAppearance, with equality and
 * hashing over all three and a named toString.
 */
package shipping.presentation;

import app.checkout2.ShippingMethodType;

public final class ShippingMethodPresentation {

    public final String location;

    public final ShippingMethodType shippingMethod;

    public final ShippingMethodAppearance appearance;

    public ShippingMethodPresentation(String location, ShippingMethodType shippingMethod, ShippingMethodAppearance appearance) {
        this.location = location;
        this.shippingMethod = shippingMethod;
        this.appearance = appearance;
    }

    /**
     * The same reference is equal at once; otherwise location and appearance compare by equals,
     * while shippingMethod compares by identity with ==.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ShippingMethodPresentation) {
                ShippingMethodPresentation presentation = (ShippingMethodPresentation) other;
                if (this.location.equals(presentation.location) && this.shippingMethod == presentation.shippingMethod && this.appearance.equals(presentation.appearance)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // location and appearance are dereferenced and must be non-null, while a null
        // shippingMethod adds 0. Example: location hash 1, a null method and appearance hash 5
        // give (31 + 0) * 31 + 5 = 966.
        int locationHash = this.location.hashCode();
        int result = locationHash * 31;
        ShippingMethodType method = this.shippingMethod;
        return (result + (method == null ? 0 : method.hashCode())) * 31 + this.appearance.hashCode();
    }

    @Override
    public final String toString() {
        // The label written is ShippingMethodPresentationModel, not the class name.
        String location = this.location;
        ShippingMethodType shippingMethod = this.shippingMethod;
        ShippingMethodAppearance appearance = this.appearance;
        StringBuilder builder = new StringBuilder();
        builder.append("ShippingMethodPresentationModel(location=");
        builder.append(location);
        builder.append(", shippingMethod=");
        builder.append(shippingMethod);
        builder.append(", appearance=");
        builder.append(appearance);
        builder.append(")");
        return builder.toString();
    }
}
