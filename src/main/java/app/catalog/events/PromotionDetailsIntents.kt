package app.catalog.events

/** The filter label's tap (PromotionDetailsActionRunner 1): the view model answers with [ShowCatalog]. */
object ActionCallback : PromotionDetailsViewAction()

/** The sort label's tap (PromotionDetailsActionRunner 2): the sort choices of the loaded products. */
object SortRequest : PromotionDetailsViewAction()

/** The product list came back empty (PromotionDetailsCallback 0): the search is run again with an empty query. */
object Refresh : PromotionDetailsViewAction()

/** Opens the promotion's filter sheet. */
object ShowCatalog : CatalogAction()

/** The promo code was copied (shown on API 32 and lower; later versions confirm a copy themselves). */
object CheckoutCartContinuation : CatalogAction()
