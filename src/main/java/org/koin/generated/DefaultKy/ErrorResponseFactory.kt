package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Ref
import okhttp3.Response

/**
 * Builds the error result of a failed ELK call: an ElkEventClose or, with [asErrorResponse], an
 * ErrorResponse.
 */
internal class ErrorResponseFactory(
    private val statusCode: Ref.IntRef,
    private val response: Response
) : () -> ElkEventClose {
    /**
     * statusCode is read when invoked, so later writes to the IntRef are seen. code is null when
     * the header is absent.
     */
    override fun invoke(): ElkEventClose {
        return ElkEventClose(
            message = response.message,
            statusCode = statusCode.element,
            errorCode = response.headers["x-elk-error-code"]
        )
    }

    /**
     * statusCode is read when invoked, not when built. errorCode is null without the header.
     */
    fun asErrorResponse(): ErrorResponse = ErrorResponse(
        message = response.message,
        statusCode = statusCode.element,
        errorCode = response.headers["x-elk-error-code"]
    )
}
