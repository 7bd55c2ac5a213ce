/*
 * Holds one main-screen section: its sort order, optional title, type string, and lists of
 * banners, products, offers and consultations.
 */
package com.quarovex.clean.domain.models

data class MainScreen(
    val sort: Int,
    val title: String?,
    val type: String,
    val banners: List<Banner>,
    val products: List<Product>,
    val offers: List<Offer>,
    val consultations: List<Consultation>
) {
    /**
     * String constants named after the four content kinds.
     */
    companion object {
        const val BANNERS = "banners"
        const val ITEMS = "items"
        const val OFFERS = "offers"
        const val CONSULTATIONS = "consultations"
    }
}
