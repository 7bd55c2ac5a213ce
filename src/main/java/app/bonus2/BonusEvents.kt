package app.bonus2

/*
 * The bonus programme screen's events (sent by NavigationAction, SelectionHandler and
 * BonusProgramAction to PromoViewModel.handleAction) and the routes PromoViewModel posts for
 * BonusProgramFragment.handleEffect. NavigationAction's kinds follow the buttons of the programme
 * list: 0 the level info's button (the bonus history; the first commit's BonusCardInfoItem, out),
 * 1 agreement, 2 rules, 3 levels, 4 banner, 5 and up "to shopping". BonusProgramAction kind 1 is the
 * toolbar's back (the first-commit fragment's navigationClick lambda), sending Retry.
 */

data object ScreenOpened : BonusEvent()

data object BackPressed : BonusEvent()

data object Refresh : BonusEvent()

data object ShowFilters : BonusEvent()

data object OpenPromoList : BonusEvent()

data object Dismiss : BonusEvent()

data object Retry : BonusEvent()

/** A promo code to share. */
data class QueryChanged(val query: String?) : BonusEvent()

/** A promo code to copy. */
data class QuerySubmitted(val query: String?) : BonusEvent()

data object BackRoute : BonusRoute()

data object CardsDialogRoute : BonusRoute()

data object HistoryDialogRoute : BonusRoute()

data object ImportantInfoRoute : BonusRoute()

/** The promo code was copied. */
data object CheckoutCartContinuation : BonusRoute()

data object HomeRoute : BonusRoute()
