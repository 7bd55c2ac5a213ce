package app.offers

import app.paging.PurchaseEvent

/**
 * Carries a paging load state together with an item count as one result.
 */
data class LoadStateChanges(val loadState: PurchaseEvent, val itemCount: Int) : OfferResultBase()
