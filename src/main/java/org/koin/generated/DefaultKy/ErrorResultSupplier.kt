/*
 * Builds, on each call, an ElkEventClose from the response message, the current attempt count and
 * the x-elk-error-code header, which may be null.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Ref
import okhttp3.Response

internal class ErrorResultSupplier(
    private val attemptsRef: Ref.IntRef,
    private val response: Response,
) : () -> ElkEventClose {
    override fun invoke(): ElkEventClose =
        ElkEventClose(
            response.message,
            attemptsRef.element,
            response.headers["x-elk-error-code"],
        )
}
