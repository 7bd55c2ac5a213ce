/*
 * Holds a failed network result with an optional message, request id, payload and status code, and
 * info() writes its toString form to the log.
 */
package app.network2

data class ErrorResult<Data : Any>(
    val message: String? = null,
    override val code: Int?,
    val requestId: String? = null,
    val data: Data?
) : StatusCodeProvider(), NetworkResult<Data> {
    init {
        // The detail text is built but not kept.
        separateDetail()
    }

    /**
     * Appends a newline-prefixed line for each non-null code and message, so with both null the
     * result is an empty string.
     */
    private fun separateDetail(): String {
        var detail = ""
        if (code != null) {
            detail += "\ncode: $code"
        }
        if (message != null) {
            detail += "\nmessage: $message"
        }
        return detail
    }

    /** Logs this error (AddressSearchViewModel's failed suggestions). */
    fun info() = logging.AppLogger.info(toString())

    override fun toString(): String =
        "Error(message=$message, code=$code, requestId=$requestId, data=$data)"
}
