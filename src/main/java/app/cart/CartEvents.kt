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

/** Sent by app.checkout.ConstantLambda kinds 3 and 4: the promocode row's change and add buttons. */
object CartAction : CartUserAction()

/** Sent by app.cart.items.EventListenerInvoker (kind 0). */
object FeedbackConfig : CartUserAction()

/** Sent by app.cart.items.EventListenerInvoker (every other kind). */
object BundlesTitle : CartUserAction()

/*
 * The checkout button's clicks by checkout stage (app.lazylayout.ActionDispatcher kind 4): Ready, NeedAuth,
 * NeedAddress and NeedProducts, in CheckoutState's order; TimeSlotsException sends nothing.
 */
object StageIdle : CartUserAction()

object StageActive : CartUserAction()

object StageProgress : CartUserAction()

object StageDone : CartUserAction()

/** The delivery payment cell's change button (CartViewModel2.2's PaymentMethodsClicked). */
object PaymentMethodsClicked : CartUserAction()
