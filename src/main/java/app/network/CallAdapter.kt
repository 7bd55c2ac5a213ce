package app.network

import androidx.lifecycle.i0_2
import api.ApiResponse
import hs.d_2
import hs.f_2
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicBoolean
import scheduling.AndroidSchedulers
import scheduling.Schedulers

 class CallAdapter<T>(private val responseType: Type, private val schedulers: Schedulers, private val responseFactory: ApiResponse.ResponseFactory) : f_2 {

    override fun q(call: d_2): i0_2<ApiResponse<T>> {
        return ResponseLiveData(call)
    }

    override fun k(): Type {
         return responseType
    }

    inner class ResponseLiveData(private val call: d_2) : i0_2<ApiResponse<T>>() {

        /**
         * The request runs at most once per instance; later calls to k find the flag set and do
         * nothing.
         */
        private val executed = AtomicBoolean(false)

        override fun k() {
            // The schedulers passed in must be AndroidSchedulers, or this cast throws.
            if (executed.compareAndSet(false, true)) {
                (schedulers as AndroidSchedulers).d.execute { runRequest(call) }
            }
        }

        /**
         * Any Throwable, including one from responseFactory.b, becomes a value through
         * responseFactory.a.
         */
        private fun runRequest(call: d_2) {
             try {
                 val response = call.d()
                 val apiResponse = responseFactory.b(response)
                 m(apiResponse)
             } catch (throwable: Throwable) {
                 val apiResponse = responseFactory.a(throwable)
                 m(apiResponse)
             }
        }
    }
}
