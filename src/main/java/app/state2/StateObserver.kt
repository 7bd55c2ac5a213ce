package app.state2

/** The callbacks a caller sets for the states of one chat request's [Resource]. */
class StateObserver<T> {

    private var loading: (() -> Any?)? = null
    private var success: ((T) -> Any?)? = null
    private var error: ((String) -> Any?)? = null

    fun onLoading(block: () -> Any?) {
        loading = block
    }

    fun onSuccess(block: (T) -> Any?) {
        success = block
    }

    fun onError(block: (String) -> Any?) {
        error = block
    }

    /** Hands [resource] to the callback set for its state; a state with no callback is dropped. */
    @Suppress("UNCHECKED_CAST")
    fun dispatch(resource: Resource<T>) {
        when (resource.status) {
            Resource.Status.LOADING -> loading?.invoke()
            Resource.Status.SUCCESS -> success?.invoke(resource.data as T)
            Resource.Status.ERROR -> error?.invoke(resource.message.orEmpty())
        }
    }
}
