package app.offers

/**
 * The purchases screen's load request: sent when the screen attaches and by the products block's
 * cancel button.
 */
object PurchasesLoading : OfferResultBase()
