/*
 * Long banner entry, matched by id under ItemDiffCallback kind 2.
 */
package app.catalog.model

data class ItemLongBannerView(
    val id: String,
    val imageUrl: String
)
