/*
 * OkHttp callback that turns a call's outcome into a value for a suspended continuation, sharing
 * the statusCode and responseHolder refs with the caller. A failure resumes with an ErrorResponse
 * that carries the exception message and the current status code. A non-successful status resumes
 * with the ErrorResponseFactory result. A successful body is fully buffered, gunzipped if needed,
 * read as text and parsed as ExchangeTokenResponse, first with kotlinx.serialization and then
 * through DefaultKy.gson. A parsed value resumes as SuccessResult, and anything else resumes as
 * the error response. Every resume uses Result.success, so callers receive errors as values rather
 * than exceptions.
 */
package org.koin.generated.DefaultKy

import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import logging.DebugLog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okio.Buffer
import okio.GzipSource

class HttpResponseCallback(
    val continuation: Continuation<Any?>,
    val statusCode: Ref.IntRef,
    val responseHolder: Ref.ObjectRef<Response?>,
) : Callback {

    /**
     * onFailure does not touch statusCode, so it reports whatever value the ref already held.
     */
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWith(
            Result.success(
                ErrorResponse(
                    e.message ?: "Error message was empty",
                    statusCode.element,
                    null
                )
            )
        )
    }

    override fun onResponse(call: Call, response: Response) {
        responseHolder.value = response
        // The refs are set before any resume, so the caller sees this response's code on both the
        // error and success paths.
        statusCode.element = response.code
        // This is built up front because both the non-successful branch and the unparseable-body
        // branch resume with it.
        val errorResponse = ErrorResponseFactory(statusCode, response)
        if (!response.isSuccessful) {
            continuation.resumeWith(Result.success(errorResponse.asErrorResponse()))
            return
        }
        // A successful response without a body does not resume the continuation
        response.body?.let { body ->
            val source = body.source()

            // Requesting Long.MAX_VALUE makes okio pull the entire body into source.buffer, so the
            // following steps see the full payload.
            source.request(Long.MAX_VALUE)

            var buffer = source.buffer

            // The header match ignores case. The compressed bytes are drained into a fresh Buffer,
            // which replaces the raw one for decoding.
            if ("gzip".equals(response.header("Content-Encoding"), ignoreCase = true)) {
                GzipSource(buffer).use { gzipSource ->
                    val decompressedBuffer = Buffer()
                    decompressedBuffer.writeAll(gzipSource)
                    buffer = decompressedBuffer
                }
            }

            // Falls back to UTF-8 when there is no Content-Type or the type names no charset.
            val charset = body.contentType()?.charset(StandardCharsets.UTF_8)
                ?: StandardCharsets.UTF_8

            val bodyCopy = buffer.readString(buffer.size, charset).toString()

            var deserializationResult: Any? = null
            var kotlinXResult: Any? = null

            // A blank body skips both parsers, leaves the result null and therefore ends as the
            // error response.
            if (!bodyCopy.isBlank()) {
                val kotlinXDeserialized = runCatching {
                    DefaultKy.json.decodeFromString(
                        deserializer = com.bumptech.glide.e_2.Z(ExchangeTokenResponse.serializer()),
                        string = bodyCopy,
                    )
                }

                kotlinXResult = kotlinXDeserialized.getOrNull()
                // A null result counts as a failure too. The log records only the body length, not
                // its content.
                if (kotlinXDeserialized.isFailure || kotlinXResult == null) {
                    DebugLog.w(
                        DebugLog.buildMessage(
                            "Kotlin serializer couldn't deserialize ",
                            ExchangeTokenResponse::class.java,
                            " - ",
                            "<${bodyCopy.length} chars>",
                            " \nCause: "
                        ),
                        kotlinXDeserialized.exceptionOrNull(),
                        "PARSER",
                        false,
                        12
                    )
                }
            }

            // Gson is tried only when kotlinx produced nothing, so a successful kotlinx decode
            // always takes precedence.
            if (kotlinXResult == null) {
                if (bodyCopy.isNotBlank()) {
                    val gsonDeserialized = runCatching {
                        DefaultKy.gson.c(ExchangeTokenResponse::class.java, bodyCopy)
                    }

                    deserializationResult = gsonDeserialized.getOrNull()
                    if (gsonDeserialized.isFailure || deserializationResult == null) {
                        DebugLog.w(
                            DebugLog.buildMessage(
                                "Gson couldn't deserialize ",
                                ExchangeTokenResponse::class.java,
                                " - ",
                                "<${bodyCopy.length} chars>",
                                " \nCause: "
                            ),
                            gsonDeserialized.exceptionOrNull(),
                            "PARSER",
                            false,
                            12
                        )
                    }
                }
            } else {
                deserializationResult = kotlinXResult
            }

            if (deserializationResult == null) {
                continuation.resumeWith(Result.success(errorResponse.asErrorResponse()))
                return
            }

            // The body is closed through responseHolder just before the success resume.
            responseHolder.element?.body?.close()
            continuation.resumeWith(Result.success(SuccessResult<Any>(statusCode.element, deserializationResult)))
        }
    }

}
