package app.card

/** The look of a LoyaltyCard: the plain card or the Kopiballa promo card. */
enum class CardStyle {
    DEFAULT,
    KOPIBALLA
}
