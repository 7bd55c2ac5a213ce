package app.checkout2

// The home actions that CardsAdapter's rows send through app.catalog.model.EventAction: 0 and 1 (details of an
// important product or of its offer) send RetryAction, 2 (the offer's button) CloseAction, 3 and 4 (the long and
// short banner headers) BackAction. CheckoutViewModel routes home actions by type.

/** Sent by the important-product and offer "details" taps. */
object RetryAction : HomeAction()

/** Sent by the important-product offer's button. */
object CloseAction : HomeAction()

/** Sent by the long and short banner block headers. */
object BackAction : HomeAction()
