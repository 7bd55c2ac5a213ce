package app.checkout2

/** Home action of ShippingMethodView's address tap: HomeTaskLambda kind 4 picks the address or method screen. */
object ReloadCart : ScreenAction()
