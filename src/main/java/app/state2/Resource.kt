package app.state2

/** The state of one chat request: loading, succeeded with its [data], or failed with its [message]. */
data class Resource<out T>(val status: Status, val data: T? = null, val message: String? = null) {

    enum class Status { LOADING, SUCCESS, ERROR }

    companion object {
        @JvmStatic
        fun <T> loading(): Resource<T> = Resource(Status.LOADING)

        @JvmStatic
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data)

        @JvmStatic
        fun <T> error(message: String): Resource<T> = Resource(Status.ERROR, message = message)
    }
}
