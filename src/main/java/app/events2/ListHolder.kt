package app.events2

/** The chat SDK's log of connection events ([Event]), newest last. */
class ListHolder {
    @JvmField
    var items: List<Event?> = emptyList()
}
