/*
 * Publishes the state of one header-only API call as LiveData of Resource values. Construction
 * posts load to the dispatcher. fetch then sets a loading state and attaches the source from
 * createSource to a MediatorLiveData. The first response detaches that source and is turned by
 * parseHeaders into a success state. Builder yields an anonymous subclass whose overrides forward
 * to lambdas, and all state changes pass through updateState.
 */
package app.state2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import api.ApiResponse
import failures.Failures.throwIllegalArgument
import scheduling.AndroidSchedulers
import scheduling.Schedulers

/**
 * Loads data through an api call and provides its state as LiveData.
 */
abstract class ApiStateLiveData<R>(schedulers: Schedulers) {

    /**
     * Sources of a MediatorLiveData are observed only while it has active observers, so the call's
     * LiveData is not observed until something observes asLiveData.
     */
    private val liveData = MediatorLiveData<Resource<R>>()

    fun asLiveData(): LiveData<Resource<R>> {
        return liveData
    }

    abstract fun createSource(): LiveData<ApiResponse<Void>>?

    abstract fun parseHeaders(headers: Map<String, List<String>>): R

    /**
     * The cast throws ClassCastException for any Schedulers that is not AndroidSchedulers.
     */
    init {
        // call it after initialization to queue in handler
        (schedulers as AndroidSchedulers).dispatcher.b.post { load(this) }
    }

    class Builder<R>(private val schedulers: Schedulers) {
        private var apiCall: (() -> LiveData<ApiResponse<Void>>)? = null
        private var handleResponse: ((headers: Map<String, List<String>>) -> R)? = null

        fun setApiCall(call: () -> LiveData<ApiResponse<Void>>): Builder<R> {
            apiCall = call
            return this
        }

        fun setHandleResponse(call: (headers: Map<String, List<String>>) -> R): Builder<R> {
            handleResponse = call
            return this
        }

        /**
         * The overrides read the lambdas when they are invoked, not at build time, so a setter
         * called before the posted load runs still takes effect.
         */
        fun build(): ApiStateLiveData<R> = object : ApiStateLiveData<R>(schedulers) {
            override fun createSource(): LiveData<ApiResponse<Void>>? {
                val call = apiCall
                if (call != null) {
                    return call.invoke()
                }
                throwIllegalArgument("You need to declare apiCall method")
                return null
            }

            override fun parseHeaders(headers: Map<String, List<String>>): R {
                val call = handleResponse
                if (call != null) {
                    return call.invoke(headers)
                }
                throwIllegalArgument("You need to declare handleResponse method")
                @Suppress("UNCHECKED_CAST")
                return null as R
            }
        }
    }

    companion object {

        @JvmStatic
        fun <R> load(liveData: ApiStateLiveData<R>) {
            fetch(liveData)
        }

        @JvmStatic
        fun <R> resolve(liveData: ApiStateLiveData<R>, currentSource: LiveData<ApiResponse<Void>>?, response: ApiResponse<Void>?) {
            processResponse(liveData, currentSource, response)
        }

        /**
         * Marks the state as loading, calls the api and observes its source until it
         * issues a response.
         */
        private fun <R> fetch(liveData: ApiStateLiveData<R>) {
            liveData.updateState(Resource.loading())
            val source = liveData.createSource()
            liveData.liveData.addSource(source!!, FunctionObserver {
                @Suppress("UNCHECKED_CAST")
                processResponse(liveData, source, it as ApiResponse<Void>?)
            })
        }

        private fun <R> processResponse(liveData: ApiStateLiveData<R>, currentSource: LiveData<ApiResponse<Void>>?, response: ApiResponse<Void>?) {
            // Detaching the source first makes it one-shot, so later emissions from it are
            // ignored; a null source fails the !! assertion.
            liveData.liveData.removeSource(currentSource!!)

            if (response != null && response.isSuccessful) {
                val headers = response.headers ?: mapOf()
                liveData.updateState(Resource.success(liveData.parseHeaders(headers)))
            } else {
                // A null or unsuccessful response is also published through Resource.success, with
                // parseHeaders given an empty map.
                liveData.updateState(Resource.success(liveData.parseHeaders(mapOf())))
            }
        }
    }

    private fun updateState(newValue: Resource<R>) {
        // Equal states are not reassigned, so observers are not notified again for the same value.
        if (liveData.value == newValue) {
            return
        }
        liveData.value = newValue
    }
}
