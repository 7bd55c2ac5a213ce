/*
 * Resumes a suspended coroutine from an OkHttp callback with either an error or a decoded body.
 * Status code and response are written into the shared refs before decoding, so the caller can
 * read them after resuming. The type given at construction picks the path: ConfigData is decoded
 * by kotlinx.serialization and then Gson, and anything else is treated as ElkEvent and decoded by
 * Gson. Non-success codes, blank bodies and failed parsing resume with an error built from the
 * refs instead of a result.
 */
package org.koin.generated.DefaultKy

import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.decodeFromString
import logging.logWarn
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

class JsonResponseCallback(
    private val continuation: Continuation<Any?>,
    private val statusCode: Ref.IntRef,
    private val apiResponse: Ref.ObjectRef<Response?>,
    /** ConfigData (the mobile config) or ElkEvent: the type the body is decoded to. */
    private val type: Class<*> = ConfigData::class.java
) : Callback {
    /**
     * No response has set the status ref here, so the error carries whatever code the ref already
     * holds.
     */
    override fun onFailure(call: Call, error: IOException) {
        val msg = error.message ?: "Error message was empty"
        continuation.resume(ErrorResponse(msg, statusCode.element, null))
    }

    override fun onResponse(call: Call, response: Response) {
        // Every type other than ConfigData takes the ElkEvent path, not only ElkEvent itself.
        if (type == ConfigData::class.java) onConfigResponse(response) else onElkEventResponse(response)
    }

    private fun onElkEventResponse(response: Response) {
        apiResponse.element = response
        statusCode.element = response.code
        val fallback = ResponseFallback(statusCode, response)
        if (!response.isSuccessful) {
            continuation.resume(fallback())
            return
        }
        val headers = response.headers
        // A null body returns without resuming the continuation.
        val body = response.body ?: return
        val source = body.source()
        // Pulls the whole body into the source's buffer so it can be inflated or read as one
        // string.
        source.request(Long.MAX_VALUE)
        var buffer = source.buffer
        // Gzip is undone here by replacing buffer with an inflated copy. The header name lookup
        // and the value comparison both ignore case.
        if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
            GzipSource(buffer).use { gzip ->
                buffer = Buffer()
                buffer.writeAll(gzip)
            }
        }
        // Uses the charset from Content-Type, or UTF-8 if the type or its charset is missing.
        val charset = body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        val responseString = buffer.readString(charset)
        var parsed: Any? = null
        if (!responseString.isBlank()) {
            try {
                JsonParsers.kotlinx().json.decodeFromString<Any>(responseString)
            } catch (e: Throwable) {
                SdkLogger.log(
                    "Kotlin serializer couldn't deserialize ${ElkEvent::class.java} - $responseString \nCause: ",
                    e,
                    "PARSER"
                )
            }
        }
        if (!responseString.isBlank()) {
            // Only the Gson result becomes parsed. A null result counts as a failure and is logged
            // with a null cause.
            val result = runCatching { JsonParsers.gson().fromJson(ElkEvent::class.java, responseString) }
            parsed = result.getOrNull()
            if (result.isFailure || parsed == null) {
                SdkLogger.log(
                    "Gson couldn't deserialize ${ElkEvent::class.java} - $responseString \nCause: ",
                    result.exceptionOrNull(),
                    "PARSER"
                )
            }
        }
        if (parsed == null) {
            continuation.resume(fallback())
        } else {
            // The body is closed only on the success path, after parsing has finished.
            apiResponse.element?.body?.close()
            continuation.resume(SuccessResult(statusCode.element, parsed))
        }
    }

    private fun onConfigResponse(response: Response) {
        apiResponse.element = response
        statusCode.element = response.code
        val errorResp = ErrorInfoProvider(statusCode, response)
        if (!response.isSuccessful) { continuation.resume(errorResp()); return }
        val headers = response.headers
        val body = response.body ?: return
        val source = body.source()
        source.request(Long.MAX_VALUE)
        var buffer = source.buffer
        if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
            GzipSource(buffer).use { gzip ->
                buffer = Buffer()
                buffer.writeAll(gzip)
            }
        }
        val charset = body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        // Reads exactly the buffered byte count, which is the whole body after any inflation.
        val raw = buffer.readString(buffer.size, charset)

        // kotlinx.serialization first, Gson as a fallback
        var data: Any? = null
        if (!raw.isBlank()) {
            // The nullable serializer turns a JSON null into null, which then falls through to
            // Gson like a parse error.
            val result = runCatching { ElkPrinterHolder.json.decodeFromString(ConfigData.serializer().nullable, raw) }
            data = result.getOrNull()
            if (data == null) {
                logWarn("Kotlin serializer couldn't deserialize ${ConfigData::class.java} - $raw \nCause: ", result.exceptionOrNull(), "PARSER")
            }
        }
        // Gson runs only when kotlinx.serialization produced nothing.
        if (data == null && !raw.isBlank()) {
            val result = runCatching { ElkPrinterHolder.gson.deserialize(ConfigData::class.java, raw) }
            data = result.getOrNull()
            if (data == null) {
                logWarn("Gson couldn't deserialize ${ConfigData::class.java} - $raw \nCause: ", result.exceptionOrNull(), "PARSER")
            }
        }
        if (data == null) { continuation.resume(errorResp()); return }
        apiResponse.element?.body?.close()
        continuation.resume(SuccessResult(statusCode.element, data))
    }
}
