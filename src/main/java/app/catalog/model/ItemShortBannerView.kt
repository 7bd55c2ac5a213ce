/*
 * Short banner entry, matched by id under ItemDiffCallback's fallback kind.
 */
package app.catalog.model

data class ItemShortBannerView(
    val id: String,
    val imageUrl: String
)
