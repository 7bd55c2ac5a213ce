package app.checkout2

/** Base of the places the home screen opens from a card. */
abstract class CheckoutResult : Action()
