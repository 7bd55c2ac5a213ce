package resource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The state of a load: in progress, succeeded with its data, or failed with its error. Data may
 * stand beside any state (such as cached data while loading).
 */
data class Resource<out T>(
    val status: Status,
    val data: T? = null,
    val error: Throwable? = null
) {

    val isLoading: Boolean
        get() = status == Status.LOADING

    val isSuccess: Boolean
        get() = status == Status.SUCCESS

    val isError: Boolean
        get() = status == Status.ERROR

    enum class Status {
        LOADING, SUCCESS, ERROR
    }

    companion object {
        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data)

        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data)

        fun <T> error(error: Throwable?, data: T? = null): Resource<T> = Resource(Status.ERROR, data, error)
    }
}

/**
 * Shows loading (keeping the data shown), then what [load] gives in [scope], or its error with the
 * data kept.
 */
fun <T> MutableStateFlow<Resource<T>>.load(scope: CoroutineScope, load: suspend () -> T) {
    value = Resource.loading(value.data)
    scope.launch {
        value = try {
            Resource.success(load())
        } catch (e: Exception) {
            Resource.error(e, value.data)
        }
    }
}
