package errors

/** Throws (or, for forElement, gives) the exception its name names, with the caller's message. */
object Failures {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun raise(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun missingView(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun invalidArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun unexpectedType(): Nothing = throw IllegalStateException("Unexpected view type")

    /** The error for an element that no handler took: the caller throws it. */
    @JvmStatic
    fun forElement(it: Iterator<*>): RuntimeException = IllegalStateException("Unhandled element: " + it.next())
}
