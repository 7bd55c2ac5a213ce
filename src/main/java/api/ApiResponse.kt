package api

import retrofit2.Response

/**
 * The outcome of one chat API call: when [isSuccessful], its [body] and response [headers];
 * otherwise the [errorMessage].
 */
class ApiResponse<out T>(
    val isSuccessful: Boolean,
    val body: T? = null,
    val headers: Map<String, List<String>>? = null,
    val errorMessage: String? = null
) {
    /** Turns a finished call's response ([b]) or its failure ([a]) into an [ApiResponse]. */
    interface ResponseFactory {
        fun <T> b(response: Response<T>): ApiResponse<T>
        fun a(throwable: Throwable): ApiResponse<Nothing>
    }
}
