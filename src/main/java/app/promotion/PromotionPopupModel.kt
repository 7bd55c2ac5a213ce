/*
 * A title and body text pair for a promotion popup.
 */
package app.promotion

data class PromotionPopupModel(val title: String, val text: String)
