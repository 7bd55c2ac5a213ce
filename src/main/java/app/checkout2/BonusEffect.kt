package app.checkout2

/** Home effect: opens the bonus program. */
object BonusEffect : Action()
