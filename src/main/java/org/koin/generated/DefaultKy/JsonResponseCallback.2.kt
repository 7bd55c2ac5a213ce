package org.koin.generated.DefaultKy

import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.serialization.builtins.nullable
import logging.logWarn
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

class JsonResponseCallback(
    val cont: Continuation<Any?>,
    val statusCode: Ref.IntRef,
    val response: Ref.ObjectRef<Response?>,
) : Callback {

    /**
     * No response arrived, so statusCode keeps its previous value.
     */
    override fun onFailure(call: Call, e: IOException) =
        cont.resume(ErrorResponse(e.message ?: "Error message was empty", statusCode.element, null))

    override fun onResponse(call: Call, response: Response) {
        this.response.element = response
        statusCode.element = response.code
        val errorResp = ErrorInfoProvider(statusCode, response)
        // Non-2xx responses resume with the error result and skip body parsing.
        if (!response.isSuccessful) { cont.resume(errorResp()); return }
        val headers = response.headers
        val body = response.body ?: return
        val source = body.source()
        // Loads the whole body into the source buffer before decoding.
        source.request(Long.MAX_VALUE)
        var buffer = source.buffer
        if ("gzip".equals(headers["Content-Encoding"], ignoreCase = true)) {
            // Gzip bodies are inflated into a fresh buffer that replaces the compressed one.
            GzipSource(buffer).use { gzip ->
                buffer = Buffer()
                buffer.writeAll(gzip)
            }
        }
        // Uses the Content-Type charset when given, otherwise UTF-8.
        val charset = body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        val raw = buffer.readString(buffer.size, charset)

        // kotlinx.serialization first, Gson as a fallback
        var data: Any? = null
        if (!raw.isBlank()) {
            val result = runCatching { ElkPrinterHolder.json.decodeFromString(ConfigData.serializer().nullable, raw) }
            data = result.getOrNull()
            if (data == null) {
                logWarn("Kotlin serializer couldn't deserialize ${ConfigData::class.java} - $raw \nCause: ", result.exceptionOrNull(), "PARSER")
            }
        }
        if (data == null && !raw.isBlank()) {
            val result = runCatching { ElkPrinterHolder.gson.deserialize(ConfigData::class.java, raw) }
            data = result.getOrNull()
            if (data == null) {
                logWarn("Gson couldn't deserialize ${ConfigData::class.java} - $raw \nCause: ", result.exceptionOrNull(), "PARSER")
            }
        }
        // A blank body, or one neither parser accepts, ends as an error result.
        if (data == null) { cont.resume(errorResp()); return }
        this.response.element?.body?.close()
        cont.resume(SuccessResult(statusCode.element, data))
    }
}
