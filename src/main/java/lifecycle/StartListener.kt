package lifecycle

/**
 * A component that BaseApplication resolves at start; onStart does nothing unless it is overridden.
 */
interface StartListener {
    fun onStart() {}
}
