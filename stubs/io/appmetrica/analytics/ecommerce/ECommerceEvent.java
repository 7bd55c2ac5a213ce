// Stand-in for AppMetrica's ecommerce model (AppMetrica is not served by Maven Central): only the members the app calls.
// An event is its type name and the model objects it carries.
package io.appmetrica.analytics.ecommerce;

public final class ECommerceEvent {
    public final String type;
    public final Object subject;
    public final ECommerceReferrer referrer;

    private ECommerceEvent(String type, Object subject, ECommerceReferrer referrer) {
        this.type = type;
        this.subject = subject;
        this.referrer = referrer;
    }

    public static ECommerceEvent showScreenEvent(ECommerceScreen screen) {
        return new ECommerceEvent("show_screen", screen, null);
    }

    public static ECommerceEvent showProductDetailsEvent(ECommerceProduct product, ECommerceReferrer referrer) {
        return new ECommerceEvent("show_product_details", product, referrer);
    }

    public static ECommerceEvent addCartItemEvent(ECommerceCartItem item) {
        return new ECommerceEvent("add_cart_item", item, item.referrer);
    }

    public static ECommerceEvent removeCartItemEvent(ECommerceCartItem item) {
        return new ECommerceEvent("remove_cart_item", item, item.referrer);
    }

    public static ECommerceEvent purchaseEvent(ECommerceOrder order) {
        return new ECommerceEvent("purchase", order, null);
    }

    @Override
    public String toString() {
        return type;
    }
}
