/*
 * Wraps an operation's state as LOADING, SUCCESS or ERROR, with optional data and an optional
 * Throwable. The companion factories fix the status and set error only in the ERROR case.
 */
package com.quarovex.valueobject

data class Resource<out T>(
    val status: Status,
    val data: T? = null,
    val error: Throwable? = null
) {

    companion object {
        fun <T> loading(data: T? = null) = Resource(Status.LOADING, data, null)

        fun <T> success(data: T? = null) = Resource(Status.SUCCESS, data, null)

        fun <T> error(error: Throwable? = null, data: T? = null) = Resource(Status.ERROR, data, error)
    }

    fun isSucceed() = status == Status.SUCCESS

    fun isLoading() = status == Status.LOADING

    fun isError() = status == Status.ERROR

    /**
     * Keeps status and error but swaps in new data, so an error Resource stays an error with a
     * different payload type.
     */
    fun <R> map(data: R?): Resource<R> = Resource(status, data, error)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass, so the comparison returns false.
        if (javaClass != other?.javaClass) return false

        other as Resource<*>

        if (status != other.status) return false
        if (data != other.data) return false
        if (error != other.error) return false

        return true
    }

    enum class Status {
        LOADING, SUCCESS, ERROR
    }
}
