package app.checkout2

/** Sent when the home header's bonus card is tapped (StateActionCallback kinds 0 and 1). */
object BuyOneClickContinuation : HomeAction()
