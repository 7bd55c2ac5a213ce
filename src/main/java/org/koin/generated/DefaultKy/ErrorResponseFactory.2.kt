package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Ref
import okhttp3.Response

class ErrorResponseFactory(
    private val statusCode: Ref.IntRef,
    private val responseInfo: Response,
) : () -> ErrorResponse {
    /**
     * statusCode is read when invoked, not when built. errorCode is null without the header.
     */
    override fun invoke(): ErrorResponse = ErrorResponse(
        message = responseInfo.message,
        statusCode = statusCode.element,
        errorCode = responseInfo.headers["x-elk-error-code"]
    )
}
