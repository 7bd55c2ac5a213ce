package errors

/** The failure of hand-written view bindings: a required child view is missing from the layout. */
object ThrowHelper {
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)
}
