package app.network2

/**
 * The outcome of one API call: a SuccessResult with its data or an ErrorResult.
 */
sealed interface NetworkResult<out Data>
