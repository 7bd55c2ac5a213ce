package app.catalog.model

/**
 * Карта оффера важного товара
 */
data class FenneLioOfferItem(
    val descriptionHTML: String,
    val icon: String,
    val image: String,
) : CatalogItem()
