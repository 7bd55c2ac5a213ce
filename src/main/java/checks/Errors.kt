package checks

/**
 * Argument checks that fail with the given message.
 */
object Errors {

    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
