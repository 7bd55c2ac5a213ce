/*
 * Turns a Retrofit call into LiveData that runs the request the first time the LiveData gains an
 * active observer. adapt makes a new ResponseLiveData for each call. onActive uses an atomic flag
 * so the request starts once, and hands it to the executor d of the schedulers. runRequest then
 * executes the call and converts either the response or any thrown error into an ApiResponse
 * through the factory.
 */
package app.network

import androidx.lifecycle.LiveData
import api.ApiResponse
import retrofit2.Call
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import scheduling.AndroidSchedulers
import scheduling.Schedulers

 class CallAdapter<T>(private val responseType: Type, private val schedulers: Schedulers, private val responseFactory: ApiResponse.ResponseFactory) : retrofit2.CallAdapter<T, LiveData<ApiResponse<T>>> {

    override fun adapt(call: Call<T>): LiveData<ApiResponse<T>> {
        return ResponseLiveData(call)
    }

    override fun responseType(): Type {
         return responseType
    }

    inner class ResponseLiveData(private val call: Call<T>) : LiveData<ApiResponse<T>>() {

        /**
         * The request runs at most once per instance; later calls to onActive find the flag set and do
         * nothing.
         */
        private val executed = AtomicBoolean(false)

        override fun onActive() {
            if (executed.compareAndSet(false, true)) {
                (schedulers as AndroidSchedulers).d.execute { runRequest(call) }
            }
        }

        private fun runRequest(call: Call<T>) {
             try {
                 // execute blocks until the response arrives, so this runs on the executor and not
                 // on the thread that called onActive.
                 val response = call.execute()
                 val apiResponse = responseFactory.b(response)
                 // postValue is used because this runs off the main thread; the catch branch also
                 // posts, so a failed request still delivers a value.
                 postValue(apiResponse)
             } catch (throwable: Throwable) {
                 val apiResponse = responseFactory.a(throwable)
                 postValue(apiResponse)
             }
        }
    }
}
