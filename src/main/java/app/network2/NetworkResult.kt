package app.network2

/**
 * The outcome of one API call: a SuccessResult with its data or an ErrorResult.
 */
sealed interface NetworkResult<out Data> {

    /** [onError] with the ErrorResult, or [onSuccess] with the SuccessResult's data (AddressSearchViewModel). */
    @Suppress("UNCHECKED_CAST")
    fun <R> fold(onError: (ErrorResult<*>) -> R, onSuccess: (Data) -> R): R = when (this) {
        is ErrorResult<*> -> onError(this)
        is SuccessResult<*> -> onSuccess(data as Data)
    }
}
