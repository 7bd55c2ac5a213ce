package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Ref
import okhttp3.Response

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
            code = response.headers["x-elk-error-code"]
        )
    }
}
