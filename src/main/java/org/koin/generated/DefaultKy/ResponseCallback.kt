/*
 * Resumes a suspended caller from callback methods, always with Result.success carrying an
 * ErrorResponse, the ErrorInfoFactory result or a SuccessResult. The status code and raw response
 * are written into the shared Ref objects, so the caller can read them after resuming. A body is
 * read, unzipped when gzip-encoded, then parsed as ELKDataResponse first with kotlinx
 * serialization and then with Gson.
 */
package org.koin.generated.DefaultKy

import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

internal class ResponseCallback(
    val continuation: Continuation<Any?>,
    val code: Ref.IntRef,
    val originalResponse: Ref.ObjectRef<jn.g0_2?>
) : jn.e_2 {

    override fun onFailure(call: jn.d_2, e: IOException) {
        // A null exception message becomes "Error message was empty". The code is whatever
        // code.element already held, since no response has set it.
        continuation.resumeWith(Result.success(ErrorResponse(e.message ?: "Error message was empty", code.element, null)))
    }

    override fun onResponse(call: jn.d_2, response: jn.g0_2) {
        originalResponse.element = response
        code.element = response.d
        val errorResult = ErrorInfoFactory(code, response)
        if (!response.q) {
            continuation.resumeWith(Result.success(errorResult.invoke()))
            return
        }
        val responseHeaders = response.f
        var body = response.g

        if (body == null) return
        val source = body.s() ?: return
        source.request(Long.MAX_VALUE)
        var buffer = source.e()

        // The header match ignores case, so "GZIP" also takes this branch and replaces buffer
        // before decoding.
        if ("gzip".equals(responseHeaders.b("Content-Encoding"), ignoreCase = true)) {
            ao.q(buffer).use { gzippedResponseBody ->
                buffer = ao.g_2().apply { u(gzippedResponseBody) }
            }
        }

        val charset = body.c()?.a(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        val bodyString = buffer.o0(buffer.b, charset).toString()

        var parsedData: ELKDataResponse? = null

        if (!ym.h_2.N(bodyString)) {
            val deResponse = runCatching {
                ElkPrinterHolder.printer.a(com.bumptech.glide.e_2.Z(ELKDataResponse.serializer()), bodyString)
            }
            parsedData = deResponse.getOrNull()
            if (parsedData == null) {
                Logger.w("Kotlin serializer couldn't deserialize ${ELKDataResponse::class.java} - $bodyString \nCause: ${deResponse.exceptionOrNull()}", "PARSER")
            }
        }

        // Gson runs only when the kotlinx parse failed or was skipped, and each failure is logged
        // under PARSER rather than thrown.
        if(parsedData == null){
            if (!ym.h_2.N(bodyString)) {
                val gsonResponse = runCatching {
                    ElkPrinterHolder.gson.c(ELKDataResponse::class.java, bodyString)
                }
                parsedData = gsonResponse.getOrNull()
                if (parsedData == null) {
                    Logger.w("Gson couldn't deserialize ${ELKDataResponse::class.java} - $bodyString \nCause: ${gsonResponse.exceptionOrNull()}", "PARSER")
                }
            }
        }

        // If neither parser succeeds, the result falls back to the same error result used when
        // response.q is false.
        if(parsedData != null){
            originalResponse.element?.g?.close()
            continuation.resumeWith(Result.success(SuccessResult(code = code.element, response = parsedData)))
        } else{
            continuation.resumeWith(Result.success(errorResult()))
        }
    }
}
