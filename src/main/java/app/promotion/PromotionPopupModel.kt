package app.promotion

/**
 * Data class, so equality and copy cover both title and text.
 */
data class PromotionPopupDomainModel(val title: String, val text: String)
