/*
 * Sends a POST request with a string body to the given path as a suspending call, adding any
 * configured headers before the request is built.
 */
package org.koin.generated.DefaultKy

import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

suspend fun RequestDispatcher.sendRequestCoroutine(path: String?, requestObj: String?): Any? {
  val httpApi = api as HttpApiImpl
  val httpClient = httpApi.httpClient
  val builder = jn.z_2()
  RequestBuilders.setMethod(builder, HttpMethod.POST, StringRequestBody(requestObj, null))
  val headers = (httpApi.configProvider as ConfigProviderImpl).configState().config.network.headersELK
  for ((name, value) in headers ?: emptyMap()) {
    builder.c(name, value)
  }
  builder.f(path ?: "")
  val request = jn.a0_2(builder)
  val transport = httpClient.transport
  return suspendCoroutine { continuation ->
    val statusCode = Ref.IntRef()
    // Starts at -1, so an IOException raised before any status is recorded reports -1 in the
    // HttpError.
    statusCode.element = -1
    val response = Ref.ObjectRef<jn.g0_2?>()
    try {
      val client = (transport.clientProvider as HttpClientProvider).client
      nn.n_2(client, request).e(ResponseCallback(continuation, statusCode, response))
    } catch (e: IOException) {
      // The coroutine resumes with an HttpError value instead of throwing, so callers receive the
      // failure as the result.
      continuation.resume(HttpError(e.message ?: "Error message was empty", statusCode.element, null))
    } finally {
      response.element?.g?.close()
    }
  }
}
