package app.actions

/**
 * The second option of the order support item, sent through the screen's event listener
 * (app.checkout.CheckoutActionLambda).
 */
object SecondOptionAction : OrderButtonEvent()
