/*
 * Sends a GET request through the owner's remote data source and suspends until the coroutine is
 * resumed. It builds the request, applies the method, common headers and URL, then starts a call
 * and hands a ResponseCallback the continuation, the attempt holder and the response holder. If an
 * IOException is thrown while the call starts, the coroutine resumes with an ErrorResponse that
 * carries the message and the attempt value.
 */
package org.koin.generated.DefaultKy

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.suspendCoroutine

class HttpRequestCoroutine(
    private val owner: RequestDispatcher,
    private val url: String?
) : suspend (CoroutineScope) -> Any? {

    override suspend operator fun invoke(scope: CoroutineScope): Any? {
        val httpClient = (owner.remoteDataSource as ElkRemoteDataSource).httpClient
        val method = HttpMethod.GET
        val s = url ?: ClassNames.simpleNameOf("")
        val request = jn.z_2()
        RequestHeaders.applyRequestBody(request, method, null)
        RequestHeaders.addCommonHeaders(request)
        request.f(s)
        val requestBuilt = jn.a0_2(request)
        val client = httpClient.client
        return suspendCoroutine { continuation ->
            val attempt = kotlin.jvm.internal.v_2()
            // Starts at -1, so an IOException reports -1 unless the callback has already set a
            // value.
            attempt.a = -1
            val responseRef = kotlin.jvm.internal.x_2()
            try {
                val call = (client.client as FailureResultHolder).client
                nn.n_2(call, requestBuilt).e(ResponseCallback(continuation, attempt, responseRef))
            } catch (e: IOException) {
                val a = attempt.a
                val message = e.message ?: "Error message was empty"
                continuation.resumeWith(kotlin.Result.success(ErrorResponse(message, a, null)))
            } finally {
                (responseRef.a as jn.g0_2?)?.g?.close()
            }
        }
    }
}
