/*
 * Home action carrying a single string id as its only data.
 */
package app.checkout2

data class OpenPromotionDetails(val id: String) : HomeAction()
