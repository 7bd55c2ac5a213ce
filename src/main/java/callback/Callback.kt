package callback

/**
 * Told when a load that it was handed has finished.
 */
fun interface Callback<T> {
    fun onResult(result: T)
}
