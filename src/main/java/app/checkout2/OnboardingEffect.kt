package app.checkout2

/** Home effect: opens the orders section (the "my orders" button). */
object OnboardingEffect : Action()
