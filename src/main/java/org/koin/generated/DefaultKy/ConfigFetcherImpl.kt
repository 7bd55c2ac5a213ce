/*
 * Fetches the mobile config JSON with an asynchronous OkHttp GET and turns the callback into a
 * suspend result. JsonResponseCallback gets the continuation, the retry counter and the response
 * holder, and decides what fetchConfig returns; an IOException thrown while scheduling resumes
 * with an ElkEventClose instead.
 */
package org.koin.generated.DefaultKy

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import okhttp3.Request
import okhttp3.Response

class ConfigFetcherImpl(
    private val source: HttpClientWrapper,
) : ConfigFetcher {
    override suspend fun fetchConfig(): Any {
        val url = ConfigPaths.resolve("mobile/config.json")
        val builder = Request.Builder()
        builder.bodyAndCacheDelegate(RequestMethod.GET, null)
        builder.commonHeaders()
        builder.url(url)
        val request = builder.build()
        val clientProvider = source.clientProvider

        return suspendCoroutine<Any> { cont ->
            val retries = Ref.IntRef()
            // Starts at -1, which the IOException branch reports as the attempt count.
            retries.element = -1
            val info = Ref.ObjectRef<Response?>()
            try {
                try {
                    // The provider's client must be a DualSnapshotHolder; otherwise the
                    // ClassCastException escapes, since only IOException is caught.
                    val client = (clientProvider.client as DualSnapshotHolder).firstSnapshot
                    client.newCall(request).enqueue(JsonResponseCallback(cont, retries, info))
                } catch (e: IOException) {
                    val elk = ElkEventClose(e.message ?: "Error message was empty", retries.element, null)
                    cont.resume(elk)
                }
            } finally {
                // enqueue returns before the response arrives, so this runs straight after
                // scheduling and closes only a body already stored in info.
                info.element?.body?.close()
            }
        }
    }
}
