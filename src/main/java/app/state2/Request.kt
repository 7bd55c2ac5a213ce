package app.state2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import api.ApiResponse
import scheduling.AndroidSchedulers
import scheduling.Schedulers

/**
 * One chat API request: [action] starts the call and gives its LiveData of [ApiResponse];
 * [handler] turns a successful body into the result. Built by [RequestBuilder].
 */
class Request private constructor(
    private val schedulers: Schedulers,
    private val action: () -> Any?,
    private val handler: (Any?) -> Any?
) {

    /**
     * Posts the call to the main thread and returns its state: loading, then success with the
     * handler's result, or error with the response's error text.
     */
    fun execute(): LiveData<Resource<Any?>> {
        val result = MediatorLiveData<Resource<Any?>>()
        (schedulers as AndroidSchedulers).dispatcher.b.post {
            result.value = Resource.loading()
            @Suppress("UNCHECKED_CAST")
            val source = action.invoke() as LiveData<ApiResponse<Any?>>
            result.addSource(source) { response ->
                result.removeSource(source)
                result.value = if (response != null && response.isSuccessful) {
                    Resource.success(handler.invoke(response.body))
                } else {
                    Resource.error(response?.errorMessage.orEmpty())
                }
            }
        }
        return result
    }

    class RequestBuilder(private val schedulers: Schedulers) {
        private var action: (() -> Any?)? = null
        private var handler: ((Any?) -> Any?)? = null

        fun withAction(action: () -> Any?): RequestBuilder {
            this.action = action
            return this
        }

        fun withHandler(handler: (Any?) -> Any?): RequestBuilder {
            this.handler = handler
            return this
        }

        fun build(): Request = Request(schedulers, action!!, handler!!)
    }
}
