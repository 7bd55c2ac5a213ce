package app.actions

/**
 * The third option of the order support item, sent through the screen's event listener
 * (app.checkout.CheckoutActionLambda).
 */
object ThirdOptionAction : OrderButtonEvent()
