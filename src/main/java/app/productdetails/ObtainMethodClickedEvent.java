/*
 * Click event that carries the chosen DeliveryMethod; its hash and text come from that method.
 */
package app.productdetails;

import app.delivery.model.DeliveryMethod;

public final class ObtainMethodClickedEvent extends ProductDetailsClickEvent {
    public final  DeliveryMethod type;

    public ObtainMethodClickedEvent(DeliveryMethod deliveryMethod) {
        // Rejects a null method with NullPointerException before storing it.
        deliveryMethod.getClass();
        this.type = deliveryMethod;
    }

    @Override
    public boolean equals(java.lang.Object obj) {
        // Compares with ==, so two events are equal only when they hold the same DeliveryMethod
        // instance.
        return this == obj || ((obj instanceof ObtainMethodClickedEvent) && this.type == ((ObtainMethodClickedEvent) obj).type);
    }

    public int hashCode() {
        return this.type.hashCode();
    }

    public java.lang.String toString() {
        return "ObtainMethodClicked(type=" + this.type + ")";
    }
}
