/*
 * Deferred builder of the error event for a failed HTTP response.
 */
package org.koin.generated.DefaultKy

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import okhttp3.Response

class ErrorDataSupplier(
    private val attempt: Ref.IntRef,
    private val response: Response,
) : Lambda<ElkEventClose>(0),
    Function0<ElkEventClose> {
    /**
     * Reads attempt when invoked, not when created; a missing x-elk-error-code header gives a null
     * code.
     */
    override fun invoke(): ElkEventClose =
        ElkEventClose(
            response.message,
            attempt.element,
            response.headers["x-elk-error-code"],
        )
}
