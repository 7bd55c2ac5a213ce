package org.koin.generated.DefaultKy

/** The outcome of an ELK HTTP call, with the HTTP status code it ended with. */
sealed class ApiResponse<out T> {
    abstract fun code(): Int
}

/** A parsed body. */
data class SuccessResult<out T>(val code: Int, val response: T) : ApiResponse<T>() {
    override fun code(): Int = code
}

/** A failed call: its message, status code and the x-elk-error-code header, when given. */
data class ErrorResponse(val message: String?, val statusCode: Int, val errorCode: String?) : ApiResponse<Nothing>() {
    override fun code(): Int = statusCode
}
