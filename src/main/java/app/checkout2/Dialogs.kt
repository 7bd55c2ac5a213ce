/*
 * Address action with a banners flag and an optional promotion popup.
 */
package app.checkout2

data class Dialogs(val banners: Boolean, val promotionPopup: PromotionPopup?) : AddressAction()
