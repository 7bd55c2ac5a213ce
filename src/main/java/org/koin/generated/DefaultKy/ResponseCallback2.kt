/*
 * Turns an e_2 callback into a coroutine result. Failures and unsuccessful responses resume the
 * continuation with an ErrorResponse, and successful bodies are parsed into Offers and resume it
 * with a SuccessResult. errorCodeRef and responseRef are shared with the caller, so the status
 * code and response written in onResponse stay visible to it.
 */
package org.koin.generated.DefaultKy

import app.path.g_2
import app.path.q
import jn.d_2
import jn.e_2
import jn.g0_2
import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.v_2
import kotlin.jvm.internal.x_2

class ResponseCallback2(
    @JvmField val continuation: Continuation<ResultWrapper>,
    @JvmField val errorCodeRef: v_2,
    @JvmField val responseRef: x_2<g0_2?>
) : e_2 {

    override fun onFailure(call: d_2, e: IOException) {
        // A transport failure brings no response, so the code already held in errorCodeRef is
        // reported, and a null message is replaced by a fixed text.
        val fallbackCode = errorCodeRef.a
        val message = e.message ?: "Error message was empty"
        continuation.resumeWith(
            Result.success(ErrorResponse(message, fallbackCode, null))
        )
    }

    override fun onResponse(call: d_2, response: g0_2) {
        responseRef.a = response
        // This is written before ErrorResultSupplier is built, so both error results and the
        // SuccessResult carry this response's status code.
        errorCodeRef.a = response.d

        val parseError = ErrorResultSupplier(errorCodeRef, response)
        if (!response.q) {
            continuation.resumeWith(Result.success(parseError()))
            return
        }

        val headers = response.f
        val responseBody = response.g ?: return
        val source = responseBody.s() ?: return
        source.request(Long.MAX_VALUE)

        val rawBytes = source.e()
        // The header is matched case-insensitively. A gzip value sends the raw bytes through q
        // before charset decoding, and any other or absent value leaves them unchanged.
        val decodedBytes = if ("gzip".equals(headers.b("Content-Encoding"), ignoreCase = true)) {
            q(rawBytes).use { gzip ->
                g_2().apply { u(gzip) }
            }
        } else {
            rawBytes
        }

        val charset = responseBody.c()?.a(StandardCharsets.UTF_8)
            ?: StandardCharsets.UTF_8
        val bodyText = decodedBytes.o0(decodedBytes.b, charset)

        // The body is parsed with kotlinx.serialization first and with Gson as a fallback.
        var mapped: Offers? = null
        if (!ym.h_2.N(bodyText)) {
            val kotlinResult = runCatching {
                ElkPrinterHolder.json.a(com.bumptech.glide.e_2.Z(Offers.serializer()), bodyText)
            }
            mapped = kotlinResult.getOrNull()
            if (mapped == null) {
                d5.a_2.w(
                    "Kotlin serializer couldn't deserialize ${Offers::class.java} - $bodyText \nCause: ",
                    kotlinResult.exceptionOrNull(), "PARSER", false, 12
                )
            }
        }
        // Each parser's exception is caught by runCatching and logged together with the raw body
        // and its cause.
        if (mapped == null && !ym.h_2.N(bodyText)) {
            val gsonResult = runCatching {
                ElkPrinterHolder.gson.c(Offers::class.java, bodyText)
            }
            mapped = gsonResult.getOrNull()
            if (mapped == null) {
                d5.a_2.w(
                    "Gson couldn't deserialize ${Offers::class.java} - $bodyText \nCause: ",
                    gsonResult.exceptionOrNull(), "PARSER", false, 12
                )
            }
        }

        val result = mapped
        // When neither parser yields Offers, the response is reported through ErrorResultSupplier,
        // the same way as an unsuccessful status.
        if (result == null) {
            continuation.resumeWith(Result.success(parseError()))
            return
        }

        // The body is closed only on the success path, once parsing is finished.
        responseRef.a?.g?.close()
        continuation.resumeWith(Result.success(SuccessResult(errorCodeRef.a, result)))
    }
}
