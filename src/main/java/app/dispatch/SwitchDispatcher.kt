package app.dispatch

/** Single-argument callback whose body is picked by [kind] and runs against [receiver]. */
class SwitchDispatcher(
    @JvmField val receiver: Any?,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    // Kinds 0-28, the PackAdapter case and the page-scroll constructor stand in
    // SwitchDispatcher.2.kt (out of the build) until their classes come in.
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg: Any?): Any? = when (kind) {
        // A screen's view model takes the action (the order details' buttons: OrderButtonClick).
        29 -> (receiver as app.sheet.BaseViewModel<*, app.sheet.ViewAction, *>).onAction(arg as app.sheet.ViewAction)
        else -> Unit
    }
}
