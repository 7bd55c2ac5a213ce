package app.sheet;

/**
 * The section of the app a screen belongs to, reported with screen tracking.
 */
public enum OrderSection {
    NOT_DEFINED,
    HOME,
    CATALOG,
    PRODUCT,
    PRODUCTS_SELECTION,
    PROMO,
    CART,
    ORDER,
    DELIVERY_METHOD,
    FAVORITES,
    PURCHASES,
    MY_ORDERS,
    PROFILE,
    PROFILE_ADDITIONAL,
    PERSONAL_DATA,
    BONUS_PROGRAM,
    MEDICATION_REMINDER,
    CHAT
}
