package app.cart

/*
 * The fixed cart events that CartEventDispatcher sends (by its index): plain user actions with no data. Their
 * names are the ones the dispatcher uses.
 */
object AddTimeItem : CartUserAction()

object DateItem : CartUserAction()

object ReloadRequest : CartUserAction()

object ErrorRetry : CartUserAction()

object HeaderItem : CartUserAction()

object ClearPromocode : CartUserAction()

object ToggleFavorites : CartUserAction()

object ScheduleOptionItem : CartUserAction()
