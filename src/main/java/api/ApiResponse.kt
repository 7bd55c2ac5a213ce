package api

/**
 * The outcome of one chat API call: when [isSuccessful], its [body] and response [headers];
 * otherwise the [errorMessage].
 */
class ApiResponse<T>(
    val isSuccessful: Boolean,
    val body: T? = null,
    val headers: Map<String, List<String>>? = null,
    val errorMessage: String? = null
)
