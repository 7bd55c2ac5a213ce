package app.bonus2

/*
 * The bonus programme screen's events (sent by NavigationAction, SelectionHandler and
 * BonusProgramAction to PromoViewModel.handleAction) and the routes PromoViewModel posts for
 * BonusProgramFragment.handleEffect. NavigationAction's kinds follow the buttons of the programme
 * list: 0 toolbar back, 1 agreement, 2 rules, 3 levels, 4 banner, 5 and up "to shopping".
 */

object ScreenOpened : BonusEvent() {
    override fun toString() = "ScreenOpened"
}

object BackPressed : BonusEvent() {
    override fun toString() = "BackPressed"
}

object Refresh : BonusEvent() {
    override fun toString() = "Refresh"
}

object ShowFilters : BonusEvent() {
    override fun toString() = "ShowFilters"
}

object OpenPromoList : BonusEvent() {
    override fun toString() = "OpenPromoList"
}

object Dismiss : BonusEvent() {
    override fun toString() = "Dismiss"
}

object Retry : BonusEvent() {
    override fun toString() = "Retry"
}

/** A promo code to share. */
data class QueryChanged(val query: String?) : BonusEvent()

/** A promo code to copy. */
data class QuerySubmitted(val query: String?) : BonusEvent()

object BackRoute : BonusRoute() {
    override fun toString() = "BackRoute"
}

object CardsDialogRoute : BonusRoute() {
    override fun toString() = "CardsDialogRoute"
}

object HistoryDialogRoute : BonusRoute() {
    override fun toString() = "HistoryDialogRoute"
}

object ImportantInfoRoute : BonusRoute() {
    override fun toString() = "ImportantInfoRoute"
}

/** The promo code was copied. */
object CheckoutCartContinuation : BonusRoute() {
    override fun toString() = "CheckoutCartContinuation"
}

object HomeRoute : BonusRoute() {
    override fun toString() = "HomeRoute"
}
