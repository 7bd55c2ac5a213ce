/*
 * Fixed list of screens, each keeping its route string in route.
 */
package app.sheet;

public enum Screen2 {
    LOADING_SCREEN("loading_screen"),
    AUTHORIZATION("authorization"),
    AUTHORIZATION_SMS("authorization_sms"),
    REGISTRATION_DATA("registration_data"),
    HOME("main"),
    MAP("map_pharmacy"),
    MAP_SEARCH("map_search"),
    CATALOG_ROOT("catalog_root"),
    /**
     * Holds two %s placeholders, so this value is a String.format template that needs two
     * arguments.
     */
    CATALOG("catalogL%s_%s"),
    SEARCH("search_start"),
    SEARCH_RESULT("search_results"),
    SEARCH_BAR_CODE("search_byCode"),
    /**
     * Ends in an underscore, as do ANALOG, ARTICLE_DETAILS and PROMO_DETAILS. These four values
     * read as prefixes.
     */
    PRODUCT_DETAILS("product_"),
    MAP_ONE_CLICK("map_oneclick"),
    ANALOG("collection_"),
    ORDER_CONFIRMED("order_confirmed"),
    CHECKOUT("checkout"),
    MAP_POS("map_pos"),
    DELIVERY_ADRESS("delivery_adress"),
    DELIVERY_INPUT("delivery_input"),
    ERROR_PAYMENT("error_payment"),
    PROFILE("profile"),
    PROFILE_MY_ORDERS("profile_myorders"),
    ORDER_DETAIL("order_detail"),
    PROFILE_MY_LOYALTY("profile_myloyalty"),
    PROFILE_DATA("profile_data"),
    PROFILE_REGION("profile_region"),
    PROFILE_NOTIFICATIONS("profile_notifications"),
    PROFILE_FAVORITES("profile_favorites"),
    PROFILE_ORDERED_PRODUCTS("profile_ordered-products"),
    PROFILE_MEDICINE_CALENDER("profile_medicine-calender"),
    ABOUT_US("about-us"),
    ARTICLES_ROOT("articles_root"),
    ARTICLE_DETAILS("articles_"),
    STORIES("stories"),
    PRODUCTS("products"),
    PROMO_ROOT("promo_root"),
    PROMO_DETAILS("promo_"),
    /**
     * The only constant whose route is empty.
     */
    NOT_DEFINED("");

    /**
     * Set once from the constructor argument and final.
     */
    public final String route;

    Screen2(String route) {
        this.route = route;
    }
}
