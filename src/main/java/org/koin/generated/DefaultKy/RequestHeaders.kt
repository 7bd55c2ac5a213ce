/*
 * Fills an OkHttp Request.Builder with a method and body, bearer auth headers, or tracing headers.
 * The tracing headers take their session id from session info that is loaded lazily.
 */
package org.koin.generated.DefaultKy

import java.util.UUID
import kotlinx.serialization.encodeToString
import logging.DebugLog
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * SYNCHRONIZED mode runs SessionInfoLoader at most once, even when several threads make their
 * first request at the same time.
 */
internal val sessionInfo: DependencyC by lazy(
    LazyThreadSafetyMode.SYNCHRONIZED,
    SessionInfoLoader,
)

internal fun applyRequestBody(
    requestBuilder: Request.Builder,
    method: HttpMethod,
    body: Any?,
) {
    when (method) {
        HttpMethod.GET -> requestBuilder.method("GET", null)
        // The body is encoded with the kotlinx printer first and with Gson only if that throws. If
        // Gson also fails or returns null, the POST goes out with an empty string body.
        HttpMethod.POST -> {
            val requestBody: String = try {
                ElkPrinterHolder.getPrinter().encodeToString(body)
            } catch (serializerEx: Throwable) {
                DebugLog.w(
                    "Kotlin serializer couldn't serialize ${Any::class.java} - $body \nCause: $serializerEx",
                    tag = "PARSER",
                )
                // fallback на Gson
                val gsonResult = runCatching { ElkPrinterHolder.getGson().toJson(body) }
                val json = gsonResult.getOrNull()
                if (gsonResult.isFailure || json == null) {
                    DebugLog.w(
                        "Gson couldn't serialize ${Any::class.java} - $body \nCause: ${gsonResult.exceptionOrNull()}",
                        tag = "PARSER",
                    )
                }
                json ?: ""
            }

            // toRequestBody(null) attaches no media type to the body; the content type comes only
            // from the headers added separately.
            requestBuilder.method(
                "POST",
                requestBody.toRequestBody(null)
            )
        }
    }
}

internal fun addAuthHeaders(requestBuilder: Request.Builder, token: String) {
    // addHeader appends instead of replacing, so calling this and addCommonHeaders on one builder
    // sends Accept, Content-Type and Accept-Charset twice.
    requestBuilder.addHeader("Authorization", "Bearer $token")
    requestBuilder.addHeader("Accept", "application/json")
    requestBuilder.addHeader("Content-Type", "application/json")
    requestBuilder.addHeader("Accept-Charset", "UTF-8")
}

internal fun addCommonHeaders(requestBuilder: Request.Builder) {
    // A random UUID with its hyphens removed gives a new 32-character hex id for each request.
    requestBuilder.addHeader("RqUID", UUID.randomUUID().toString().replace("-", ""))
    // LogUid and Process-ID both carry the same session id for the lifetime of the lazy session
    // info.
    requestBuilder.addHeader("LogUid", sessionInfo.sessionId)
    requestBuilder.addHeader("Process-ID", sessionInfo.sessionId)
    requestBuilder.addHeader("Accept", "application/json")
    requestBuilder.addHeader("Content-Type", "application/json")
    requestBuilder.addHeader("Accept-Charset", "UTF-8")
}
