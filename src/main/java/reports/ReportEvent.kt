package reports

/** A report that [Reporter] sends, by name. */
class ReportEvent private constructor(val name: String) {
    companion object {
        /** The order check was left without the order being placed. */
        fun checkoutClosed() = ReportEvent("checkout_closed")
    }
}
