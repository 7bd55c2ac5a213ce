/*
 * Builds an ElkEventClose from the response message, the IntRef status code as it stands at call
 * time, and the x-elk-error-code header, which is null if absent.
 */
package org.koin.generated.DefaultKy

import okhttp3.Response
import kotlin.jvm.internal.Ref

class ErrorInfoProvider(
    val statusCode: Ref.IntRef,
    val response: Response,
) : () -> ElkEventClose {
    override fun invoke(): ElkEventClose {
        return ElkEventClose(
            message = response.message,
            statusCode = statusCode.element,
            errorCode = response.headers["x-elk-error-code"]
        )
    }
}
