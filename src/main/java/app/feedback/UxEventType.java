/*
 * Enum of UX event kinds, each paired with the exact event name string kept in eventName.
 */
package app.feedback;

public enum UxEventType {
    CATALOG_VIEW("catalogView"),
    SEARCH_RESULT("searchResult"),
    PRODUCT_VIEW("productView"),
    MAP_VIEW_CHECKOUT("mapViewCheckout"),
    MAP_VIEW_ONE_CLICK("mapViewOnClick"),
    AUTH_EXIT("authExit"),
    CART_VIEW("cartView"),
    PURCHASE_SUCCESS_FROM_ONE_CLICK("purchaseSuccessFromOneClick"),
    PURCHASE_SUCCESS_FROM_CART("purchaseSuccessFromCart"),
    TALK_VIEW("TalkView"),
    ORDER_CANCEL("OrderCancel"),
    ORDER_CANCEL_CONFIRM("OrderCancelConfirm");
    
    /**
     * Names use mixed case and do not always follow the constant; for example, MAP_VIEW_ONE_CLICK
     * maps to "mapViewOnClick". Use this field rather than name().
     */
    public final String eventName;

    UxEventType(String eventName) {
        this.eventName = eventName;
    }
}
