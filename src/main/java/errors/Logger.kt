package errors

/**
 * The failure of navigation-args classes (Safe Args) for an argument type that can't be put in a
 * Bundle: such a type is a programming error, so it throws as Safe Args does.
 */
object Logger {
    @JvmStatic
    fun error(message: String): Nothing = throw UnsupportedOperationException(message)
}
