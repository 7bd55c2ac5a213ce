package app.checkout2

/** Home action of ShippingMethodView's clear tap: HomeTaskLambda kind 2 resets the stored method and reloads the page. */
object ReloadPage : ScreenAction()
