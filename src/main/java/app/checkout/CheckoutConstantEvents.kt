package app.checkout

/*
 * The checkout events that ConstantLambda sends for its kinds 0 and 2 (CheckoutResult) and 1 (CheckoutAlternateAction):
 * plain events with no data, on app.checkout's event base. Their names are the ones ConstantLambda uses.
 */
object CheckoutResult : CheckoutEvent()

object CheckoutAlternateAction : CheckoutEvent()

/** The screen's start (CheckoutFragment.onStart): CheckoutViewModel rebuilds the list (payment-failed header or success). */
object BuyOneClickContinuation : CheckoutEvent()

/** A tap on the pickup store's map row: the store's place opens in a maps app. */
object MapClicked : CheckoutEvent()
