/*
 * Carries a store id, bundle flag and target state for toggling a favourite.
 */
package app.productdetails

data class Favorite 
    (val storeId: String, val isBundle: Boolean, val toState: Boolean):
    DateItem()
