package app.actions

/**
 * The first option of the order support item, sent through the screen's event listener
 * (app.checkout.CheckoutActionLambda).
 */
object FirstOptionAction : OrderButtonEvent()
